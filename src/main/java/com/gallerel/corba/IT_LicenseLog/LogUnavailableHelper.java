/*
 * Marshals LogUnavailable exceptions. write emits the repository id string followed by the reason
 * enum. read consumes the id and rebuilds an exception from the reason alone. The exception
 * TypeCode, with its single why member, is created once and cached.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogUnavailableHelper {
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static com.gallerel.corba.IT_LicenseLog.LogUnavailable extract(final Any any) {
    if (!any.type().equal(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static String id() {
    return "IDL:IT_LicenseLog/LogUnavailable:1.0";
  }
  public static void insert(final Any any,final com.gallerel.corba.IT_LicenseLog.LogUnavailable that) {
    any.type(type());
    write(any.create_output_stream(),that);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogUnavailable read(final InputStream in) {
    com.gallerel.corba.IT_LicenseLog.LogUnavailable that = null;
    // Skip the repository id written ahead of the members.
    in.read_string();
    // The rebuilt exception uses the no-argument constructor, so any extra message text given to
    // the sender's exception is not carried across.
    that = new LogUnavailable();
    that.why = LogUnavailableReasonHelper.read(in);
    return that;
  }
  public static TypeCode type() {
    if (_type == null) {
      final StructMember[] _members = new StructMember[1];
      final TypeCode _member_type0 = LogUnavailableReasonHelper.type();
      _members[0] = new StructMember("why",_member_type0,null);
      _type = _orb().create_exception_tc(id(),"LogUnavailable",_members);
    }
    return _type;
  }
  public static void write(final OutputStream out,final com.gallerel.corba.IT_LicenseLog.LogUnavailable that) {
    // The id comes first so that a receiver can tell which exception follows before decoding its
    // members.
    out.write_string(id());
    LogUnavailableReasonHelper.write(out,that.why);
  }
}
