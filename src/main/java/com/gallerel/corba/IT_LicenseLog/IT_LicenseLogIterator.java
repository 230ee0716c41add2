/*
 * Remote interface that hands out log entries through holders: one LogEntry per get_next call, or
 * a counted LogEntry array per get_next_n, with either call able to raise LogUnavailable.
 */
package com.gallerel.corba.IT_LicenseLog;

public interface IT_LicenseLogIterator extends org.omg.CORBA.Object {
  boolean get_next(final com.gallerel.corba.IT_LicenseLog.LogEntryHolder entry) throws com.gallerel.corba.IT_LicenseLog.LogUnavailable;
  boolean get_next_n(final int how_many,final com.gallerel.corba.IT_LicenseLog.LogEntrySeqHolder entries) throws com.gallerel.corba.IT_LicenseLog.LogUnavailable;
}
