/*
 * Remote interface that opens a log as an IT_LicenseLogIterator and appends single LogEntry
 * values, with both calls able to raise LogUnavailable.
 */
package com.gallerel.corba.IT_LicenseLog;

public interface IT_LicenseLogMgr extends org.omg.CORBA.Object {
  com.gallerel.corba.IT_LicenseLog.IT_LicenseLogIterator open_log() throws com.gallerel.corba.IT_LicenseLog.LogUnavailable;
  void write_log_entry(final com.gallerel.corba.IT_LicenseLog.LogEntry entry) throws com.gallerel.corba.IT_LicenseLog.LogUnavailable;
}
