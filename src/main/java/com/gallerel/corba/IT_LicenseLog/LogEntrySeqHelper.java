/*
 * Marshals LogEntry arrays as an IDL sequence: a length as unsigned long, then each element
 * through LogEntryHelper. Its TypeCode is an alias named LogEntrySeq over an unbounded sequence of
 * the LogEntry struct, built once and cached.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class LogEntrySeqHelper {
  private static TypeCode _type = null;
  public static ORB _orb() {
    return ORB.init();
  }
  public static com.gallerel.corba.IT_LicenseLog.LogEntry[] extract(final Any any) {
    // equivalent() looks through aliases, so an Any typed with the bare sequence TypeCode also
    // extracts.
    if (!any.type().equivalent(type())) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static String id() {
    return "IDL:IT_LicenseLog/LogEntrySeq:1.0";
  }
  public static void insert(final Any any,final com.gallerel.corba.IT_LicenseLog.LogEntry[] that) {
    any.type(type());
    write(any.create_output_stream(),that);
  }
  public static com.gallerel.corba.IT_LicenseLog.LogEntry[] read(final InputStream in) {
    final int _len0 = in.read_ulong();
    // A length of 0 gives an empty array; a prefix of 2 allocates two slots and then reads two
    // structs in turn.
    final com.gallerel.corba.IT_LicenseLog.LogEntry[] that = new com.gallerel.corba.IT_LicenseLog.LogEntry[_len0];
    for (int _o0 = 0;_o0 < that.length; ++_o0) {
      that[_o0] = LogEntryHelper.read(in);
    }
    return that;
  }
  public static TypeCode type() {
    if (_type == null) {
      final TypeCode _member_type0 = LogEntryHelper.type();
      // A bound of 0 marks the sequence as unbounded.
      final TypeCode _subtype0 = _orb().create_sequence_tc(0,_member_type0);
      _type = _orb().create_alias_tc("IDL:IT_LicenseLog/LogEntrySeq:1.0","LogEntrySeq",_subtype0);
    }
    return _type;
  }
  public static void write(final OutputStream out,final com.gallerel.corba.IT_LicenseLog.LogEntry[] that) {
    out.write_ulong(that.length);
    for (int _i0 = 0;_i0 < that.length; ++_i0) {
      LogEntryHelper.write(out,that[_i0]);
    }
  }
}
