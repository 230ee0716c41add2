/*
 * Marshals the LicenseDateExpired exception, which carries no data, as its repository id alone;
 * write ignores the instance, read skips one string and creates a new instance, and type caches an
 * exception TypeCode with an empty member list used by insert to tag an Any and by extract to
 * check it.
 */
package com.gallerel.corba.IT_License;

public class LicenseDateExpiredHelper {
  public static String id() {
    return "IDL:IT_License/LicenseDateExpired:1.0";
  }
  public static com.gallerel.corba.IT_License.LicenseDateExpired read(org.omg.CORBA.portable.InputStream ins) {
    // skip the repository id
    ins.read_string();
    return new com.gallerel.corba.IT_License.LicenseDateExpired();
  }
  public static void write(org.omg.CORBA.portable.OutputStream outs, com.gallerel.corba.IT_License.LicenseDateExpired e) {
    outs.write_string(id());
  }
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember members[] = {
      };
      // Created once and held in _type, so later calls and the holder's _type return the same
      // TypeCode.
      _type = _orb().create_exception_tc(id(), "LicenseDateExpired", members);
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,com.gallerel.corba.IT_License.LicenseDateExpired e) {
    any.type(type());
    write(any.create_output_stream(), e);
  }
  public static com.gallerel.corba.IT_License.LicenseDateExpired extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.ORB _orb()
  {
  	return org.omg.CORBA.ORB.init();
  }
}
