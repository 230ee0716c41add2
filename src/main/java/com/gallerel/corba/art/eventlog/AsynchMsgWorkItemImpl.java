/*
 * Carries one report_message call that EventLogImpl has already filtered and timestamped, so a
 * work queue thread writes it instead of the caller. The description and parameter array are kept
 * as passed, and execute hands them with the other fields to report_message_to_streams on the
 * stored EventLogImpl.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;

/**
 * Asynchronous work item implementation for report_message calls.
 */

public class AsynchMsgWorkItemImpl extends LocalObject
    implements WorkItem
{
    private String  m_subsystem;
    private int     m_event;
    private short   m_priority;
    private int     m_timestamp;
    private String  m_description;
    /**
     * The array reference is stored as given, so the streams see whatever it holds when execute
     * runs, not when the item was built.
     */
    private Any[]   m_params;
    private EventLogImpl m_event_log;

    /**
     * Creates a work item for the given message.
     */

    public AsynchMsgWorkItemImpl(String subsystem,
                                 int    event,
                                 short  priority,
                                 int    timestamp,
                                 String description,
                                 Any[]  params,
                                 EventLogImpl event_log
                                 ) {
        m_subsystem   = subsystem;
        m_event       = event;
        m_priority    = priority;
        m_timestamp   = timestamp;
        m_description = description;
        m_params      = params;
        m_event_log   = event_log;
    }

    /**
     * Destructor for work item.
     */

    public void destroy()
    {
        // Nothing to do.

    }

    /**
     * Executes the work item.
     */

    public WorkItemStatus execute()
    {
        // Runs on a queue thread and blocks on the EventLogImpl's monitor, since
        // report_message_to_streams is synchronized.
        m_event_log.report_message_to_streams(
            m_subsystem,
            m_event,
            m_priority,
            m_timestamp,
            m_description,
            m_params);
        return WorkItemStatus.STOP_WORKING;
    }

    public String toString()
    {
        return "AsynchMsgWorkItemImpl";
    }
}
