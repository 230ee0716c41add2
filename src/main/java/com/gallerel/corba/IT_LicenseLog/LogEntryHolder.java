/*
 * Holder that lets a LogEntry travel as an out or inout argument, as in
 * IT_LicenseLogIterator.get_next; _read and _write delegate to LogEntryHelper.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogEntryHolder implements Streamable {
  /**
   * Replaced wholesale by _read, not updated in place.
   */
  public com.gallerel.corba.IT_LicenseLog.LogEntry value;
  public LogEntryHolder() {
  }
  public LogEntryHolder(final com.gallerel.corba.IT_LicenseLog.LogEntry initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = LogEntryHelper.read(input);
  }
  public TypeCode _type() {
    return LogEntryHelper.type();
  }
  public void _write(final OutputStream output) {
    LogEntryHelper.write(output,value);
  }
}
