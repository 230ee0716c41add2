/*
 * Holder that streams a LogUnavailable through LogUnavailableHelper, so the repository id and
 * reason travel together; _type reports the exception TypeCode.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogUnavailableHolder implements Streamable {
  /**
   * _write needs a non-null value, because the helper reads why from it.
   */
  public com.gallerel.corba.IT_LicenseLog.LogUnavailable value;
  public LogUnavailableHolder() {
  }
  public LogUnavailableHolder(final com.gallerel.corba.IT_LicenseLog.LogUnavailable initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = LogUnavailableHelper.read(input);
  }
  public TypeCode _type() {
    return LogUnavailableHelper.type();
  }
  public void _write(final OutputStream output) {
    LogUnavailableHelper.write(output,value);
  }
}
