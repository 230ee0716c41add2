/*
 * Provides the repository id, a cached interface TypeCode and narrowing for IT_LicenseMgr
 * references; read and write throw MARSHAL unconditionally, so insert always ends in that
 * exception, and extract does once its TypeCode check passes.
 */
package com.gallerel.corba.IT_License;

public class IT_LicenseMgrHelper {
  public static String id() {
    return "IDL:IT_License/IT_LicenseMgr:1.0";
  }
  public static com.gallerel.corba.IT_License.IT_LicenseMgr read(org.omg.CORBA.portable.InputStream ins) {
    throw new org.omg.CORBA.MARSHAL();
  }
  public static void write(org.omg.CORBA.portable.OutputStream outs, com.gallerel.corba.IT_License.IT_LicenseMgr s) {
    throw new org.omg.CORBA.MARSHAL();
  }
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(), "IT_LicenseMgr");
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,com.gallerel.corba.IT_License.IT_LicenseMgr s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }
  public static com.gallerel.corba.IT_License.IT_LicenseMgr extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  /**
   * A null reference narrows to null, an object already implementing IT_LicenseMgr is cast and
   * returned unchanged, and every other object raises BAD_PARAM.
   */
  public static com.gallerel.corba.IT_License.IT_LicenseMgr narrow(org.omg.CORBA.Object _obj) throws org.omg.CORBA.BAD_PARAM {
    if (_obj == null)
    return null;
    else if (_obj instanceof com.gallerel.corba.IT_License.IT_LicenseMgr)
    return (com.gallerel.corba.IT_License.IT_LicenseMgr)_obj;
    else
    {
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * The no-argument ORB.init returns the singleton ORB, which is enough for creating TypeCodes.
   */
  public static org.omg.CORBA.ORB _orb()
  {
  	return org.omg.CORBA.ORB.init();
  }

}
