/*
 * Sends a reason code as its integer index in a ulong, and maps it back to a shared constant on
 * read. The enum type code lists the four labels in index order. insert and extract wrap the code
 * in an Any.
 */
package com.gallerel.corba.IT_License;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class UnavailableReasonHelper {
  private static TypeCode _type;

  public static ORB _orb() {
    return ORB.init();
  }

  public static com.gallerel.corba.IT_License.UnavailableReason extract(
      org.omg.CORBA.Any any) {
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE(
          "Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:IT_License/UnavailableReason:1.0";
  }

  public static void insert(org.omg.CORBA.Any any,
      com.gallerel.corba.IT_License.UnavailableReason enum_val) {
    any.type(type());
    write(any.create_output_stream(), enum_val);
  }

  public static com.gallerel.corba.IT_License.UnavailableReason read(
      InputStream input) {
    com.gallerel.corba.IT_License.UnavailableReason enum_val;
    // The index comes in as a ulong. from_int turns any index outside 0 to 3 into IT_ENUM_MAX.
    int index = input.read_ulong();

    enum_val = com.gallerel.corba.IT_License.UnavailableReason.from_int(index);
    return enum_val;
  }

  public static TypeCode type() {
    if (_type == null) {
      // The labels must stay in the same order as the integer constants 0 to 3 in
      // UnavailableReason, because the position of each label is its wire index.
      String _e[] = { "BadConfigEntry", "ConfigUnavailable",
          "ServiceUnavailable", "LogUnavailable" };

      _type = _orb().create_enum_tc(id(), "UnavailableReason", _e);
    }
    return _type;
  }

  public static void write(OutputStream output,
      com.gallerel.corba.IT_License.UnavailableReason enum_val) {
    // IT_ENUM_MAX writes Integer.MAX_VALUE, and reading that back returns IT_ENUM_MAX again.
    output.write_ulong(enum_val.value());
  }
}
