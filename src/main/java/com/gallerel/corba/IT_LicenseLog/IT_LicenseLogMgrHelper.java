/*
 * Static support for IT_LicenseLogMgr references. The interface TypeCode is built lazily from id()
 * and kept in a static field. narrow() casts after an instanceof check. insert and extract set or
 * check the Any's TypeCode and then call write or read, both of which always throw MARSHAL.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IT_LicenseLogMgrHelper {
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr extract(final Any any) {
    // Exact TypeCode equality is required; an Any holding any other type raises BAD_TYPECODE.
    if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static String id() {
    return "IDL:IT_LicenseLog/IT_LicenseLogMgr:1.0";
  }
  public static void insert(final Any any,final com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr ref) {
    // The Any's type is set before write runs, so it stays changed even though write then throws.
    any.type(type());
    write(any.create_output_stream(),ref);
  }
  public static com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr narrow(final org.omg.CORBA.Object ref)
    throws org.omg.CORBA.BAD_PARAM {
    // A null reference narrows to null rather than raising BAD_PARAM.
    if (ref == null)
      return null;
    else
      if (ref instanceof com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr)
        return (com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr)ref;
      else {
        throw new BAD_PARAM();
      }
  }
  // Object references are not marshalled by this helper.
  public static com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr read(final InputStream in) {
    throw new MARSHAL();
  }
  public static TypeCode type() {
    if (_type == null) {
      _type = _orb().create_interface_tc(id(),"IT_LicenseLogMgr");
    }
    return _type;
  }
  public static void write(final OutputStream out, final com.gallerel.corba.IT_LicenseLog.IT_LicenseLogMgr ref) {
    throw new MARSHAL();
  }
}
