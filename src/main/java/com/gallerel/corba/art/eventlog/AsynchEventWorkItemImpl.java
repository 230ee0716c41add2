/*
 * Carries one report_event call that EventLogImpl has already filtered and timestamped, so a work
 * queue thread writes it to the log streams instead of the caller. The constructor stores every
 * argument unchanged, and execute passes them back to the same EventLogImpl through
 * report_event_to_streams.
 */
package com.gallerel.corba.art.eventlog;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;

/**
 * Asynchronous work item implementation for report_event calls. 
 */

public class AsynchEventWorkItemImpl extends LocalObject
    implements WorkItem 
{
    private String  m_subsystem;
    private int     m_event;
    private short   m_priority;
    private int     m_timestamp;
    private Any     m_event_data;
    private EventLogImpl m_event_log;


    /**
     * Creates a work item for the given event.
     */

    public AsynchEventWorkItemImpl(String subsystem,
                                   int    event,
                                   short  priority,
                                   int    timestamp,
                                   Any    event_data,
                                   EventLogImpl event_log
                                   ) {
        m_subsystem   = subsystem;
        m_event       = event;
        m_priority    = priority;
        m_timestamp   = timestamp;
        m_event_data  = event_data;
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
        // report_event_to_streams is synchronized on the EventLogImpl, so this thread waits while
        // any report or other delivery holds that lock.
        m_event_log.report_event_to_streams(
            m_subsystem,
            m_event,
            m_priority,
            m_timestamp,
            m_event_data);
        // Returned once the single delivery is done; the item keeps nothing to run again.
        return WorkItemStatus.STOP_WORKING;
    }

    public String toString()
    {
        return "AsynchEventWorkItemImpl";
    }
}
