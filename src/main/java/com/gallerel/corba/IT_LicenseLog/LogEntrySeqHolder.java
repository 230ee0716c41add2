/*
 * Holder for a LogEntry array, used as the out argument of get_next_n; _read replaces value with a
 * newly decoded array, and _write emits the length and elements of value via LogEntrySeqHelper.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogEntrySeqHolder implements Streamable {
  /**
   * Must be non-null before _write, because the helper reads its length.
   */
  public com.gallerel.corba.IT_LicenseLog.LogEntry[] value;
  public LogEntrySeqHolder() {
  }
  public LogEntrySeqHolder(final com.gallerel.corba.IT_LicenseLog.LogEntry[] initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = LogEntrySeqHelper.read(input);
  }
  public TypeCode _type() {
    return LogEntrySeqHelper.type();
  }
  public void _write(final OutputStream output) {
    LogEntrySeqHelper.write(output,value);
  }
}
