/*
 * Runs a ProcessImpl's launch on its own thread, then reports the outcome to the process's
 * ProcessMonitor as a STARTED or NOT_STARTED callback. The monitor is captured when the launcher
 * is constructed. The state after launch decides the callback, and a creating or starting state
 * that is still pending is first turned into the matching failure state.
 */
package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.corba.IT_Activation.ProcessMonitor;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessAlreadyActive;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotActive;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessNotExist;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;

public class ProcessLauncher extends Thread
{
    private static final ClassTrace TRACE = new ClassTrace();

    // ----------------------------------------------------------------------
    // Reference to the process instance encapsulating the process
    // that needs to be launched
    // ----------------------------------------------------------------------
    private ProcessImpl   m_process;
    /**
     * Copied from the process at construction and may be null, in which case announce_process
     * sends nothing.
     */
    private ProcessMonitor m_process_monitor;
    
    // ----------------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------------
    public ProcessLauncher( ProcessImpl process )
    {
        TRACE.Constructor();
        TRACE.OutV("Creating ProcessLauncher ...");
        m_process = process;
        m_process_monitor = m_process.process_monitor();
    }

    // ----------------------------------------------------------------------
    // announce_process
    // ----------------------------------------------------------------------
    private void announce_process(  ProcessEventValue v ) 
    throws ProcessNotActive,
           ProcessNotExist,
           ProcessAlreadyActive
    {
        if ( m_process_monitor != null )
        {
            m_process_monitor.announce_process( v );
        }
    }
    
    // ----------------------------------------------------------------------
    // run
    // ----------------------------------------------------------------------
    public void run()
    {
        TRACE.OutV("ProcessLauncher started ...");
        TRACE.OutV("ProcessLauncher launching process ...");
        
        // launch handles exec failures itself and returns normally, so the outcome is read from
        // the state afterwards.
        m_process.launch();
        
        try
        {
            // launch leaves either RUNNING or, after an IOException, CREATE_PROCESS_FAILED;
            // CREATING_PROCESS is treated the same way, so a process that never left its initial
            // state is recorded as failed.
            if(m_process.state() == StateValue.CREATE_PROCESS_FAILED ||
               m_process.state() == StateValue.CREATING_PROCESS )
            {
                m_process.set_state( StateValue.CREATE_PROCESS_FAILED );
                // send the not-started callback to the process monitor
                announce_process(ProcessEventValue.NOT_STARTED);
            }
            else if( m_process.state() == StateValue.START_PROCESS_FAILED  ||
                     m_process.state() == StateValue.STARTING_PROCESS)
            {
                m_process.set_state( StateValue.START_PROCESS_FAILED );
                // send the not-started callback to the process monitor
                announce_process(ProcessEventValue.NOT_STARTED);
                // The state was just set to START_PROCESS_FAILED, so remove does not throw
                // ProcessStillActive here.
                m_process.remove();
            }
            else if( m_process.state() == StateValue.RUNNING )
            {
                // send the started callback to the process monitor
                announce_process(ProcessEventValue.STARTED);
            }
        }
        catch(Exception e)
        {
            // Exceptions from the monitor callback or remove end the thread after tracing; the
            // state already set is kept.
            TRACE.Error(e);
        }
    }
    
    // ----------------------------------------------------------------------
    // toString
    // ----------------------------------------------------------------------
    public String toString()
    {
        return "ProcessLauncher";
    }

}
