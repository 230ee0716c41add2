/*
 * Marshals the member-less InvalidHostId exception as its repository id alone: write emits the id
 * and ignores the instance, read consumes one string and returns a new instance, and type builds
 * an exception TypeCode on first use that insert attaches to an Any and extract compares against.
 */
package com.gallerel.corba.IT_License;

public class InvalidHostIdHelper {
  public static String id() {
    return "IDL:IT_License/InvalidHostId:1.0";
  }
  public static com.gallerel.corba.IT_License.InvalidHostId read(org.omg.CORBA.portable.InputStream ins) {
    // skip the repository id
    ins.read_string();
    return new com.gallerel.corba.IT_License.InvalidHostId();
  }
  public static void write(org.omg.CORBA.portable.OutputStream outs, com.gallerel.corba.IT_License.InvalidHostId e) {
    outs.write_string(id());
  }
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember members[] = {
      };
      _type = _orb().create_exception_tc(id(), "InvalidHostId", members);
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,com.gallerel.corba.IT_License.InvalidHostId e) {
    any.type(type());
    write(any.create_output_stream(), e);
  }
  public static com.gallerel.corba.IT_License.InvalidHostId extract(org.omg.CORBA.Any any) {
    // A mismatched TypeCode, for example one from another exception helper, raises BAD_TYPECODE
    // before any stream is read.
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.ORB _orb()
  {
  	return org.omg.CORBA.ORB.init();
  }
}
