/*
 * Marshals ServiceNameList, an unbounded sequence of ServiceName strings, as a String array. write
 * sends the array length as an unsigned long and then each element through ServiceNameHelper; read
 * reverses this into a new array of that length. type() lazily caches an alias over a sequence
 * TypeCode whose element type comes from ServiceNameHelper.
 */
package com.gallerel.corba.IT_Location.LocatorPackage;

public class ServiceNameListHelper {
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
    if (! any.type().equivalent(type())) {
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    }

    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null) {
      org.omg.CORBA.TypeCode _seqBaseType=null;
      _seqBaseType = com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper.type();
      // A bound of 0 in create_sequence_tc means the sequence has no maximum length.
      _type = _orb().create_alias_tc(id(), "ServiceNameList", _orb().create_sequence_tc(0, _seqBaseType));
    }

    return _type;
  }

  public static String id() {
    return "IDL:iona.com/IT_Location/Locator/ServiceNameList:1.0";
  }

  public static String[] read(org.omg.CORBA.portable.InputStream in) {
    String[] result;
    // A count of zero yields an empty array; a count above Integer.MAX_VALUE arrives negative, and
    // new String[] then throws NegativeArraySizeException.
    int _len0 = in.read_ulong();
    result = new String[_len0];

    for (int _o1=0;_o1 < result.length; ++_o1) {
      result[_o1] = com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper.read(in);
    }

    return result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, String[] value) {
    out.write_ulong(value.length);

    for (int _i0=0;_i0 < value.length; ++_i0) {
      com.gallerel.corba.IT_Location.LocatorPackage.ServiceNameHelper.write(out, value[_i0]);
    }
  }
}
