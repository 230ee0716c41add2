/*
 * Marshals DestroyType as an unsigned long holding its int value, and lazily builds an enum
 * TypeCode naming NORMAL, FORCE and DEEP in that order. read maps the number back through
 * DestroyType.from_int, so the order of names in type() must match the int constants.
 */
package com.gallerel.corba.IT_LocationCommon;

public class DestroyTypeHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any,
			    com.gallerel.corba.IT_LocationCommon.DestroyType value) {
        any.type(type());
        write(any.create_output_stream(), value);
  }

  public static com.gallerel.corba.IT_LocationCommon.DestroyType extract(org.omg.CORBA.Any any) {
    // Strict equal comparison; a different TypeCode throws BAD_TYPECODE.
    if (! any.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      String[] _members0 = new String[3];
      _members0[0] = "NORMAL";
      _members0[1] = "FORCE";
      _members0[2] = "DEEP";
      _type = _orb().create_enum_tc(id(), "DestroyType", _members0);
    }

    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_LocationCommon/DestroyType:1.0";
  }

  public static com.gallerel.corba.IT_LocationCommon.DestroyType read(org.omg.CORBA.portable.InputStream in) {
    // Example: reading 1 yields FORCE; reading 7 yields IT_ENUM_MAX rather than an exception.
    return com.gallerel.corba.IT_LocationCommon.DestroyType.from_int(in.read_ulong());
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_LocationCommon.DestroyType value) {
    out.write_ulong(value.value());
  }
}
