/*
 * Marshals LogAction values as a single unsigned long holding the ordinal, and builds a cached
 * enum TypeCode whose member names follow the ordinals. insert sets the Any's TypeCode and then
 * writes; extract checks equality and then reads.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogActionHelper {
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static com.gallerel.corba.IT_LicenseLog.LogAction extract(final Any any) {
    if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static String id() {
    return "IDL:IT_LicenseLog/LogAction:1.0";
  }
  public static void insert(final Any any,final com.gallerel.corba.IT_LicenseLog.LogAction that) {
    any.type(type());
    write(any.create_output_stream(),that);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogAction read(final InputStream in) {
    // An out-of-range ordinal on the wire, such as 9, comes back as IT_ENUM_MAX instead of
    // failing.
    return LogAction.from_int(in.read_ulong());
  }
  public static TypeCode type() {
    if (_type == null) {
      // Each array position must equal the matching constant's ordinal, since the stream carries
      // only the index.
      final String[] _members = new String[5];
      _members[0] = "GrantLicense";
      _members[1] = "DenyLicense";
      _members[2] = "RevokeLicense";
      _members[3] = "AddLicense";
      _members[4] = "RemoveLicense";
      _type = _orb().create_enum_tc(id(),"LogAction",_members);
    }
    return _type;
  }
  public static void write(final OutputStream out,final com.gallerel.corba.IT_LicenseLog.LogAction that) {
    // Writing IT_ENUM_MAX puts 0x7fffffff on the stream.
    out.write_ulong(that.value());
  }
}
