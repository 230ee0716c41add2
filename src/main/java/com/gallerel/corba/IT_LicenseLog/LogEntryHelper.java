/*
 * Marshals LogEntry structs field by field. read and write walk the same five members in the order
 * type() lists them in the struct TypeCode. The enum goes to LogActionHelper, the license to
 * LicenseEntryHelper, and the three strings are handled directly. The TypeCode is built on first
 * use and cached, and insert and extract pair it with an Any.
 */
package com.gallerel.corba.IT_LicenseLog;

import com.gallerel.corba.IT_License.LicenseEntryHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogEntryHelper {
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static com.gallerel.corba.IT_LicenseLog.LogEntry extract(final Any any) {
    if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static String id() {
    return "IDL:IT_LicenseLog/LogEntry:1.0";
  }
  public static void insert(final Any any,final com.gallerel.corba.IT_LicenseLog.LogEntry that) {
    any.type(type());
    write(any.create_output_stream(),that);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogEntry read(final InputStream in) {
    // Builds a fresh struct on each call, so nothing is shared between reads.
    final LogEntry that = new LogEntry();
    // Order matters: the stream has no field tags, so reading out of order would misparse every
    // later member.
    that.log_action = LogActionHelper.read(in);
    that.license_entry = LicenseEntryHelper.read(in);
    that.host_id = in.read_string();
    that.user_id = in.read_string();
    that.comment = in.read_string();
    return that;
  }
  public static TypeCode type() {
    if (_type == null) {
      final StructMember[] _members = new StructMember[5];
      final TypeCode _member_type0 = LogActionHelper.type();
      _members[0] = new StructMember("log_action",_member_type0,null);
      final TypeCode _member_type1 = LicenseEntryHelper.type();
      _members[1] = new StructMember("license_entry",_member_type1,null);
      // Each string member gets the ORB's primitive string TypeCode, so no length bound is
      // carried.
      final TypeCode _member_type2 = _orb().get_primitive_tc(TCKind.tk_string);
      _members[2] = new StructMember("host_id",_member_type2,null);
      final TypeCode _member_type3 = _orb().get_primitive_tc(TCKind.tk_string);
      _members[3] = new StructMember("user_id",_member_type3,null);
      final TypeCode _member_type4 = _orb().get_primitive_tc(TCKind.tk_string);
      _members[4] = new StructMember("comment",_member_type4,null);
      _type = _orb().create_struct_tc(id(),"LogEntry",_members);
    }
    return _type;
  }
  /**
   * log_action must be non-null, because LogActionHelper.write calls value() on it.
   */
  public static void write(final OutputStream out,final com.gallerel.corba.IT_LicenseLog.LogEntry that) {
    LogActionHelper.write(out,that.log_action);
    LicenseEntryHelper.write(out,that.license_entry);
    out.write_string(that.host_id);
    out.write_string(that.user_id);
    out.write_string(that.comment);
  }
}
