/*
 * Holds the processes the termination monitor polls, in one shared Hashtable keyed by each
 * process's Process handle. add, remove, elements and size are synchronized, so launch, kill and
 * the monitor thread can change and read the table concurrently.
 */
package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;

import java.util.Enumeration;
import java.util.Hashtable;

public class ProcessMonitorTable
{
    private static final ClassTrace TRACE = new ClassTrace();

    /**
     * Because the keys are Process handles, a process must have its handle set before add:
     * Hashtable rejects a null key with NullPointerException, and two adds with the same handle
     * leave a single entry.
     */
    private        Hashtable            m_table;
    private static ProcessMonitorTable  sm_instance;
    
    private ProcessMonitorTable()
    {
        TRACE.Constructor();
        m_table    = new Hashtable();
    }
    
    public synchronized void add(ProcessImpl process) 
    {
        TRACE.MethodEnter();
        TRACE.Out("Adding process " + process + " with handle " + process.get_process_handle() + " to ProcessMonitorTable");
        m_table.put( process.get_process_handle(), process );
        TRACE.MethodExit();
    }
    
    public synchronized Enumeration elements()
    {
        return m_table.elements();
    }
    
    public static ProcessMonitorTable instance()
    {
        TRACE.MethodEnter();
        // The shared table is created on the first call, and every later call returns that same
        // table.
        if(sm_instance == null)
        {
            sm_instance = new ProcessMonitorTable();
        }
        return sm_instance;
    }
    
    public synchronized void remove(ProcessImpl process)
    {
        TRACE.MethodEnter();
        TRACE.Out("Removing process " + process + " with handle " + process.get_process_handle() + " from ProcessMonitorTable");
        m_table.remove( process.get_process_handle() );
        TRACE.MethodExit();
    }
    
    public synchronized int size() 
    {
        return m_table.size();
    }

    public String toString()
    {
        return "ProcessMonitorTable";
    }
}
