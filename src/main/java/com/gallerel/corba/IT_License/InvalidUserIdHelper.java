/*
 * Streams the field-less InvalidUserId exception: write sends only the repository id, read takes
 * one string back off the stream and constructs a fresh exception, and type lazily creates and
 * caches the exception TypeCode that insert sets on an Any and extract checks with equal.
 */
package com.gallerel.corba.IT_License;

public class InvalidUserIdHelper {
  public static String id() {
    return "IDL:IT_License/InvalidUserId:1.0";
  }
  public static com.gallerel.corba.IT_License.InvalidUserId read(org.omg.CORBA.portable.InputStream ins) {
    // skip the repository id
    ins.read_string();
    return new com.gallerel.corba.IT_License.InvalidUserId();
  }
  public static void write(org.omg.CORBA.portable.OutputStream outs, com.gallerel.corba.IT_License.InvalidUserId e) {
    outs.write_string(id());
  }
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember members[] = {
      };
      _type = _orb().create_exception_tc(id(), "InvalidUserId", members);
    }
    return _type;
  }
  /**
   * The Any's TypeCode is set before writing, so a later extract on the same Any passes the
   * equality check.
   */
  public static void insert(org.omg.CORBA.Any any,com.gallerel.corba.IT_License.InvalidUserId e) {
    any.type(type());
    write(any.create_output_stream(), e);
  }
  public static com.gallerel.corba.IT_License.InvalidUserId extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.ORB _orb()
  {
  	return org.omg.CORBA.ORB.init();
  }
}
