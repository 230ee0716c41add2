/*
 * Marshals ArgumentList, an unbounded sequence of plain strings, as a String array; elements use
 * read_string and write_string directly rather than an alias helper. The wire form is an unsigned
 * long count followed by that many strings, and type() caches an alias over a sequence TypeCode of
 * the primitive string type.
 */
package com.gallerel.corba.IT_LocationCommon;

public class ArgumentListHelper {
  private static org.omg.CORBA.TypeCode _type;

  public static org.omg.CORBA.ORB _orb() {
    return org.omg.CORBA.ORB.init();
  }

  public static void insert(org.omg.CORBA.Any any,
			    String[] value) {
        any.type(type());
        write(any.create_output_stream(), value);
  }

  public static String[] extract(org.omg.CORBA.Any any) {
    // equivalent ignores aliases, so a bare unbounded string sequence TypeCode also passes.
    if (! any.type().equivalent(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode _seqBaseType=null;

      org.omg.CORBA.TypeCode _anonBaseType=null;
      _anonBaseType = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string);
      _seqBaseType = _anonBaseType;
      _type = _orb().create_alias_tc(id(), "ArgumentList", _orb().create_sequence_tc(0, _seqBaseType));
    }

    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_LocationCommon/ArgumentList:1.0";
  }

  public static String[] read(org.omg.CORBA.portable.InputStream in) {
    String[] result;
    int _len0 = in.read_ulong();
    result = new String[_len0];

    for (int _o1=0;_o1 < result.length; ++_o1) {
      result[_o1] = in.read_string();
    }

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, String[] value) {
    // Example: {"a","b"} writes count 2, then "a", then "b"; read must consume them in the same
    // order.
    out.write_ulong(value.length);

    for (int _i0=0;_i0 < value.length; ++_i0) {
      out.write_string(value[_i0]);
    }
  }
}
