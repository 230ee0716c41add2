/*
 * Marshals CreateProcessFailed to and from CORBA streams and Any values. write emits the
 * repository id and then reason as a string; read skips that id and reads reason into a new
 * exception. type() builds an exception TypeCode with a single string member on first use and
 * caches it in _type. insert sets that TypeCode on the Any, and extract checks it before reading.
 */
package com.gallerel.corba.IT_LocationCommon;

public class CreateProcessFailedHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any,
			    com.gallerel.corba.IT_LocationCommon.CreateProcessFailed value) {
        any.type(type());
        write(any.create_output_stream(), value);
  }

  public static com.gallerel.corba.IT_LocationCommon.CreateProcessFailed extract(org.omg.CORBA.Any any) {
    // equal is a strict comparison, so only an Any holding exactly this exception TypeCode is
    // accepted; anything else throws BAD_TYPECODE.
    if (! any.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode member_type = null;

      org.omg.CORBA.TypeCode _anonBaseType=null;
      _anonBaseType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
      member_type = _anonBaseType;
      members[0] = new org.omg.CORBA.StructMember("reason", member_type, null);
      _type = _orb().create_exception_tc(id(),"CreateProcessFailed", members);
    }
 
    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_LocationCommon/CreateProcessFailed:1.0";
  }

  public static com.gallerel.corba.IT_LocationCommon.CreateProcessFailed read(org.omg.CORBA.portable.InputStream in) {
    com.gallerel.corba.IT_LocationCommon.CreateProcessFailed result = new com.gallerel.corba.IT_LocationCommon.CreateProcessFailed();
    // skip the repository id that precedes the exception members
    in.read_string();
    result.reason = in.read_string();
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_LocationCommon.CreateProcessFailed value) {
    out.write_string(id());
    // The member order here must match read: the id first, then reason.
    out.write_string(value.reason);
  }
}
