/*
 * Encodes LogUnavailableReason as its ordinal in one unsigned long and decodes it via from_int.
 * type() caches an enum TypeCode whose three member names sit at their ordinals, and insert and
 * extract pair that TypeCode with an Any.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogUnavailableReasonHelper {
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static com.gallerel.corba.IT_LicenseLog.LogUnavailableReason extract(final Any any) {
    // The Any's TypeCode must equal this enum's exactly, otherwise BAD_TYPECODE is raised.
    if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static String id() {
    return "IDL:IT_LicenseLog/LogUnavailableReason:1.0";
  }
  public static void insert(final Any any,final com.gallerel.corba.IT_LicenseLog.LogUnavailableReason that) {
    any.type(type());
    write(any.create_output_stream(),that);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogUnavailableReason read(final InputStream in) {
    // A wire value past 2, such as 4, is mapped to IT_ENUM_MAX rather than rejected.
    return LogUnavailableReason.from_int(in.read_ulong());
  }
  public static TypeCode type() {
    if (_type == null) {
      final String[] _members = new String[3];
      _members[0] = "LogNotFound";
      _members[1] = "InvalidLogConfig";
      _members[2] = "LogCorrupt";
      _type = _orb().create_enum_tc(id(),"LogUnavailableReason",_members);
    }
    return _type;
  }
  public static void write(final OutputStream out,final com.gallerel.corba.IT_LicenseLog.LogUnavailableReason that) {
    out.write_ulong(that.value());
  }
}
