/*
 * Marshals HasReferences to and from CORBA streams and Any values. Its TypeCode is an exception
 * with one ref_list member typed by ReferenceListHelper, built on the first type() call and
 * cached. write sends the repository id and then the list through ReferenceListHelper; read skips
 * the id, reads the list and stores it in a fresh exception.
 */
package com.gallerel.corba.IT_LocationCommon;

public class HasReferencesHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any,
			    com.gallerel.corba.IT_LocationCommon.HasReferences value) {
        any.type(type());
        write(any.create_output_stream(), value);
  }

  public static com.gallerel.corba.IT_LocationCommon.HasReferences extract(org.omg.CORBA.Any any) {
    // equal, unlike the equivalent check in the list helpers, requires the exact exception
    // TypeCode; a mismatch throws BAD_TYPECODE.
    if (! any.type().equal(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
      org.omg.CORBA.TypeCode member_type = null;
      member_type = com.gallerel.corba.IT_LocationCommon.ReferenceListHelper.type();
      members[0] = new org.omg.CORBA.StructMember("ref_list", member_type, null);
      _type = _orb().create_exception_tc(id(),"HasReferences", members);
    }
 
    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_LocationCommon/HasReferences:1.0";
  }

  public static com.gallerel.corba.IT_LocationCommon.HasReferences read(org.omg.CORBA.portable.InputStream in) {
    com.gallerel.corba.IT_LocationCommon.HasReferences result = new com.gallerel.corba.IT_LocationCommon.HasReferences();
    // skip the repository id that precedes the exception members
    in.read_string();
    result.ref_list = com.gallerel.corba.IT_LocationCommon.ReferenceListHelper.read(in);
    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, com.gallerel.corba.IT_LocationCommon.HasReferences value) {
    out.write_string(id());
    // A null ref_list fails in ReferenceListHelper.write when it reads the length.
    com.gallerel.corba.IT_LocationCommon.ReferenceListHelper.write(out, value.ref_list);
  }
}
