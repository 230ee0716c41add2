package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the EventLog filter contains characters
 *                      that are not valid in the filter syntax.
 */
public interface INVALID_EVENTLOG_FILTER
{
    /**
     * Code 500 is the only code given here for event log filters.
     */
    public static final int value = 500;
}
