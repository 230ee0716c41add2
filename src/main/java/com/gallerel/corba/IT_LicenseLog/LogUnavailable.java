/*
 * User exception raised by the log interfaces, carrying a LogUnavailableReason in why; every
 * constructor passes the repository id to UserException as the message.
 */
package com.gallerel.corba.IT_LicenseLog;

import org.omg.CORBA.UserException;

public final class LogUnavailable extends UserException {
  public com.gallerel.corba.IT_LicenseLog.LogUnavailableReason why;

  public LogUnavailable() { 
    super(LogUnavailableHelper.id());
  }
  public LogUnavailable(final com.gallerel.corba.IT_LicenseLog.LogUnavailableReason why) {
    super(LogUnavailableHelper.id());
    this.why = why;
  }
  public LogUnavailable(final String s,final com.gallerel.corba.IT_LicenseLog.LogUnavailableReason why) {
    // For example, s equal to "config" yields the message "IDL:IT_LicenseLog/LogUnavailable:1.0
    // config".
    super(LogUnavailableHelper.id() +" "+s);
    this.why = why;
  }
}
