/*
 * Marshals the ServiceName alias, which is a plain string on the wire: read and write move one
 * string, and type() lazily builds and caches an alias TypeCode over the primitive string type.
 * Other helpers reuse read, write and type() for identifiers and list elements.
 */
package com.gallerel.corba.IT_Location.LocatorPackage;

public class ServiceNameHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any,
			    String value) {
        any.type(type());
        write(any.create_output_stream(), value);
  }

  public static String extract(org.omg.CORBA.Any any) {
    // equivalent looks through aliases, so an Any typed as a bare string is also accepted.
    if (! any.type().equivalent(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode _anonBaseType=null;

      _anonBaseType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
      _type = _orb().create_alias_tc(id(), "ServiceName", _anonBaseType);
    }

    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_Location/Locator/ServiceName:1.0";
  }

  public static String read(org.omg.CORBA.portable.InputStream in) {
    String result;

    result = in.read_string();
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, String value) {
    out.write_string(value);
  }
}
