/*
 * Marshals InvalidName to and from CORBA streams and Any values, and builds its TypeCode lazily.
 * insert and extract go through write and read, which put the repository id string before
 * identifier, encoded as a ServiceName string. type() builds the exception TypeCode on its first
 * call, with one member typed by ServiceNameHelper.
 */
package com.gallerel.corba.IT_Location.LocatorPackage;

public class InvalidNameHelper {
  /**
   * Null until type() first runs; every later call reuses it.
   */
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any,
			    com.gallerel.corba.IT_Location.LocatorPackage.InvalidName value) {
        any.type(type());
        write(any.create_output_stream(), value);
  }

  public static com.gallerel.corba.IT_Location.LocatorPackage.InvalidName extract(org.omg.CORBA.Any any) {
    // equal rather than equivalent, so the Any's TypeCode must match exactly, aliases included; a
    // mismatch throws BAD_TYPECODE before anything is read.
    if (! any.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode member_type = null;

      member_type = com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper.type();
      members[0] = new org.omg.CORBA.StructMember("identifier", member_type, null);
      _type = _orb().create_exception_tc(id(),"InvalidName", members);
    }
 
    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_Location/Locator/InvalidName:1.0";
  }

  public static com.gallerel.corba.IT_Location.LocatorPackage.InvalidName read(org.omg.CORBA.portable.InputStream in) {
    com.gallerel.corba.IT_Location.LocatorPackage.InvalidName result = new com.gallerel.corba.IT_Location.LocatorPackage.InvalidName();
    // skip the repository id that precedes the exception members
    in.read_string();
    result.identifier = com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper.read(in);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_Location.LocatorPackage.InvalidName value) {
    // The id goes first so that read can skip it; both methods must keep this order.
    out.write_string(id());
    com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper.write(out, value.identifier);
  }
}
