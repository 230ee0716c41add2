/*
 * Converts the InvalidKey exception to and from its wire form, which is just the repository id
 * since the exception has no fields; read discards that id string and returns a new instance, and
 * the TypeCode built once by type lets insert label an Any and extract reject one of another type.
 */
package com.gallerel.corba.IT_License;

public class InvalidKeyHelper {
  public static String id() {
    return "IDL:IT_License/InvalidKey:1.0";
  }
  public static com.gallerel.corba.IT_License.InvalidKey read(org.omg.CORBA.portable.InputStream ins) {
    // skip the repository id
    ins.read_string();
    return new com.gallerel.corba.IT_License.InvalidKey();
  }
  public static void write(org.omg.CORBA.portable.OutputStream outs, com.gallerel.corba.IT_License.InvalidKey e) {
    outs.write_string(id());
  }
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember members[] = {
      };
      _type = _orb().create_exception_tc(id(), "InvalidKey", members);
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,com.gallerel.corba.IT_License.InvalidKey e) {
    any.type(type());
    write(any.create_output_stream(), e);
  }
  public static com.gallerel.corba.IT_License.InvalidKey extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.ORB _orb()
  {
  	return org.omg.CORBA.ORB.init();
  }
}
