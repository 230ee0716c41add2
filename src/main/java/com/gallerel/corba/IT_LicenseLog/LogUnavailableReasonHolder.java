/*
 * Carries a LogUnavailableReason for out or inout use; _read swaps in the constant decoded by
 * LogUnavailableReasonHelper, and _write sends the ordinal of value through it.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogUnavailableReasonHolder implements Streamable {
  public com.gallerel.corba.IT_LicenseLog.LogUnavailableReason value;
  public LogUnavailableReasonHolder() {
  }
  public LogUnavailableReasonHolder(final com.gallerel.corba.IT_LicenseLog.LogUnavailableReason initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = LogUnavailableReasonHelper.read(input);
  }
  public TypeCode _type() {
    return LogUnavailableReasonHelper.type();
  }
  /**
   * value must be set first, because the helper calls value() on it.
   */
  public void _write(final OutputStream output) {
    LogUnavailableReasonHelper.write(output,value);
  }
}
