/*
 * Marshals the field-less BadPolicy exception: write emits only its repository id, read consumes
 * that id and builds a fresh instance, and type lazily builds and caches an exception TypeCode
 * with no members, which insert and extract use to tag or check an Any.
 */
package com.gallerel.corba.IT_License;

public class BadPolicyHelper {
  public static String id() {
    return "IDL:IT_License/BadPolicy:1.0";
  }
  public static com.gallerel.corba.IT_License.BadPolicy read(org.omg.CORBA.portable.InputStream ins) {
    // skip the repository id
    ins.read_string();
    return new com.gallerel.corba.IT_License.BadPolicy();
  }
  public static void write(org.omg.CORBA.portable.OutputStream outs, com.gallerel.corba.IT_License.BadPolicy e) {
    outs.write_string(id());
  }
  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type() {
    // Built on the first call and reused afterward; the empty member array matches the id-only
    // wire form written and read above.
    if (_type == null) {
      org.omg.CORBA.StructMember members[] = {
      };
      _type = _orb().create_exception_tc(id(), "BadPolicy", members);
    }
    return _type;
  }
  public static void insert(org.omg.CORBA.Any any,com.gallerel.corba.IT_License.BadPolicy e) {
    any.type(type());
    write(any.create_output_stream(), e);
  }
  public static com.gallerel.corba.IT_License.BadPolicy extract(org.omg.CORBA.Any any) {
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.ORB _orb()
  {
  	return org.omg.CORBA.ORB.init();
  }
}
