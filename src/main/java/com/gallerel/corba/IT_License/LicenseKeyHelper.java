/*
 * Encodes a license key as an unbounded sequence of octets: a ulong count followed by that many
 * raw bytes. Its type code is an alias named LicenseKey over that sequence. insert and extract
 * carry the bytes inside an Any.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LicenseKeyHelper {
  private static TypeCode _type;

  public static ORB _orb() {
    return ORB.init();
  }

  public static byte[] extract(org.omg.CORBA.Any any) {
    // equivalent looks through aliases, so an Any tagged with either this alias or the bare octet
    // sequence passes the check.
    if (!any.type().equivalent(type()))
      throw new org.omg.CORBA.BAD_TYPECODE(
          "Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IT_License/LicenseKey:1.0";
  }

  public static void insert(org.omg.CORBA.Any any, byte data[]) {
    any.type(type());
    write(any.create_output_stream(), data);
  }

  public static byte[] read(InputStream input) {
    byte data[];
    // The count arrives as a ulong in a Java int. A count above 2147483647 reads as negative, and
    // the array allocation then throws NegativeArraySizeException.
    int i0 = input.read_ulong();

    data = new byte[i0];
    input.read_octet_array(data, 0, i0);

    return data;
  }

  public static TypeCode type() {
    if (_type == null) {
      TypeCode _ot = _orb().get_primitive_tc(TCKind.tk_octet);

      // A bound of 0 makes the sequence unbounded.
      TypeCode _st = _orb().create_sequence_tc(0, _ot);
      _type = _orb().create_alias_tc(id(), "LicenseKey", _st);
    }
    return _type;
  }

  public static void write(OutputStream output, byte data[]) {
    // The count is written before the bytes, matching read. A zero-length array writes only the
    // count 0, and a null array throws NullPointerException here.
    output.write_ulong(data.length);
    output.write_octet_array(data, 0, data.length);
  }
}
