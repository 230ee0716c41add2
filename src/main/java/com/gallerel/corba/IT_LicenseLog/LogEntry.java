/*
 * Plain IDL struct for one log record: an action, the license it concerns, host and user
 * identifiers and a free-text comment, marshalled by LogEntryHelper in field order.
 */
package com.gallerel.corba.IT_LicenseLog;

import com.gallerel.corba.IT_License.LicenseEntry;

import org.omg.CORBA.portable.IDLEntity;

public final class LogEntry implements IDLEntity {
  public com.gallerel.corba.IT_LicenseLog.LogAction log_action;
  public LicenseEntry license_entry;
  public java.lang.String host_id;
  public java.lang.String user_id;
  public java.lang.String comment;
  /**
   * Leaves every field null for a reader such as LogEntryHelper.read to fill.
   */
  public LogEntry() {  }
  public LogEntry(final com.gallerel.corba.IT_LicenseLog.LogAction log_action,final LicenseEntry license_entry,final java.lang.String host_id,final java.lang.String user_id,final java.lang.String comment) {
    this.log_action = log_action;
    this.license_entry = license_entry;
    this.host_id = host_id;
    this.user_id = user_id;
    this.comment = comment;
  }
}
