/*
 * Out and inout carrier for a LogAction; _read replaces value with the enum constant decoded by
 * LogActionHelper, and _write encodes the current value through the same helper.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogActionHolder implements Streamable {
  public com.gallerel.corba.IT_LicenseLog.LogAction value;
  public LogActionHolder() {
  }
  public LogActionHolder(final com.gallerel.corba.IT_LicenseLog.LogAction initial) {
    value = initial;
  }
  public void _read(final InputStream input) {
    value = LogActionHelper.read(input);
  }
  public TypeCode _type() {
    return LogActionHelper.type();
  }
  public void _write(final OutputStream output) {
    // value must be set before this call, because the helper calls value() on it.
    LogActionHelper.write(output,value);
  }
}
