package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Enumeration;

/**
 * Single thread that polls every monitored process for exit, marks dead ones DIED and relays their
 * pending stdout and stderr. It waits without a timeout while the table is empty and otherwise
 * polls every MONITOR_PROCESS_INTERVAL milliseconds.
 */
public class ProcessTerminationMonitor extends Thread 
{
    private static final ClassTrace TRACE = new ClassTrace();
    // ----------------------------------------------------------------------
    // wait MONITOR_PROCESS_INTERVAL milliseconds in between each enumeration of
    // the list of monitored processes
    // ----------------------------------------------------------------------
    public static final  long MONITOR_PROCESS_INTERVAL = 500;

    // ----------------------------------------------------------------------
    // Singleton
    // ----------------------------------------------------------------------
    private static ProcessTerminationMonitor sm_instance;
    
    // ----------------------------------------------------------------------
    // Reference to the ActivatorImpl instance
    // ----------------------------------------------------------------------
    private ActivatorImpl m_activator;

    // ----------------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------------
    private ProcessTerminationMonitor( ActivatorImpl  activator ) 
    {
        TRACE.Constructor();
        m_activator = activator;
    }
    
    // ----------------------------------------------------------------------
    // handle_process_output
    // ----------------------------------------------------------------------
    // Write out any output currently available on stdout or stderr of the
    // process, prefixed with the process name.
    // ----------------------------------------------------------------------
    private void handle_process_output(String process_name, Process process) 
    {
        // available() counts only bytes already buffered, so the poll never blocks on a quiet
        // process. Bytes are decoded with the platform default charset, and read errors are
        // dropped.
        InputStream stdout = process.getInputStream();
        InputStream stderr = process.getErrorStream();
        
        try
        {
            int stdout_bytes = stdout.available();
            if(stdout_bytes > 0)
            {
                byte[] bytes = new byte[stdout_bytes];
                stdout.read(bytes);
                System.out.print(process_name + " - stdout: " + new String(bytes));
                System.out.flush();
            }
            int stderr_bytes = stderr.available();
            if(stderr_bytes > 0)
            {
                byte[] bytes = new byte[stderr_bytes];
                stderr.read(bytes);
                System.err.print(process_name + " - stderr: " + new String(bytes));
                System.err.flush();
            }
        }
        catch(IOException e)
        {
            // ignored
        }
    }
    
    // ----------------------------------------------------------------------
    // instance
    // ----------------------------------------------------------------------
    // Return the termination monitor singleton, or null if not yet created
    // ----------------------------------------------------------------------
    public static ProcessTerminationMonitor instance() 
    {
        // Null until instance(ActivatorImpl) has been called.
        return sm_instance;
    }
    
    // ----------------------------------------------------------------------
    // instance
    // ----------------------------------------------------------------------
    // Return the termination monitor singleton, creating it if needed
    // ----------------------------------------------------------------------
    public static ProcessTerminationMonitor instance(ActivatorImpl activator)
    {
        // Only the first caller's activator is kept; later arguments are ignored.
        if( sm_instance == null)
        {
            sm_instance = new ProcessTerminationMonitor( activator );
        }
        return sm_instance;
    }
    
    // ----------------------------------------------------------------------
    // monitor_process
    // ----------------------------------------------------------------------
    // Adds the ProcessImpl instance supplied as arg1 to the monitor table
    // and wakes up the monitor thread.
    // ----------------------------------------------------------------------
    public void monitor_process(ProcessImpl process)
    {
        TRACE.MethodEnter();
        // The process is added before notifying, so the woken loop finds a non-empty table and
        // switches to timed polling.
        ProcessMonitorTable.instance().add( process );
        synchronized(this)
        {
            // notifyAll needs this monitor held, otherwise it throws IllegalMonitorStateException.
            notifyAll();
        }
        TRACE.MethodExit();
    }
    
    // ----------------------------------------------------------------------
    // process_killed
    // ----------------------------------------------------------------------
    public synchronized void process_killed() 
    {
        // Wakes the loop for an immediate poll instead of waiting out the interval.
        TRACE.MethodEnter();
        // force the monitor to run
        synchronized(this)
        {
            notifyAll();
        }
    }
    
    // ----------------------------------------------------------------------
    // run
    // ----------------------------------------------------------------------
    public void run()
    {
        TRACE.MethodEnter();
        while(true)
        {
            synchronized(this)
            {
                try
                {
                    // The size check and the wait share this lock. If monitor_process adds a
                    // process just after an empty check, its notifyAll blocks until wait()
                    // releases the lock, so the wake-up is not lost.
                    if(ProcessMonitorTable.instance().size() > 0 )
                    {   
                        // wait for a very small amount of time, this way
                        // the implementation can determine if the
                        // process has died very quickly
                        wait(MONITOR_PROCESS_INTERVAL);
                    }
                    else 
                    {
                        // nothing to monitor, wait until notified
                        wait();
                    }
                }
                catch(InterruptedException e)
                { 
                    // no action, simply continue monitoring
                }
            }
            // get a snapshot of the servers to monitor
            Enumeration e = ProcessMonitorTable.instance().elements();
            // This loop runs outside the lock, so monitor_process and unmonitor_process can
            // proceed while processes are checked.
            while(e.hasMoreElements())
            {
                ProcessImpl process = (ProcessImpl)e.nextElement();
                // exitValue() below throws IllegalThreadStateException while the process still
                // runs. That exception is the "still alive" answer.
                Process handle = process.get_process_handle();
                // this will throw an exception if the process is still alive
                try 
                {
                    // if an exitValue can be retrieved, the process has died
                    int exit_value = handle.exitValue();
                    TRACE.Out("Process " + process + " has exited - exit value = " + exit_value ); 
                    // Set before unmonitoring, so the DIED event and callback carry the exit
                    // value.
                    process.set_termination_status(String.valueOf(exit_value));
                    // This removes the entry while the enumeration is still in use. Output from
                    // the dead process is still relayed once more after this.
                    unmonitor_process( process );   // remove from list
                }
                catch(IllegalThreadStateException ex)
                {
                    // process still running
                }
                // collect any output from the process
                handle_process_output( process.name(), handle );
            }
        }
    }
    
    // ----------------------------------------------------------------------
    // toString
    // ----------------------------------------------------------------------
    public String toString()
    {
        return "ProcessTerminationMonitor";
    }

    // ----------------------------------------------------------------------
    // unmonitor_process
    // ----------------------------------------------------------------------
    public void unmonitor_process(ProcessImpl process)
    {
        TRACE.MethodEnter();
        // Also called by ProcessImpl.kill. The DIED transition, event and callback happen only for
        // a process still RUNNING, so a second call for the same process reports nothing again.
        ProcessMonitorTable.instance().remove( process );
        // change the process state transition from RUNNING to DIED
        if(process.state() == StateValue.RUNNING)
        {
            process.set_state(StateValue.DIED);
            // Seconds since the epoch, the same unit as the startup timestamp.
            process.set_died_timestamp((int)((new Date()).getTime() / 1000));
            m_activator.impl_event_log().report_message("IT_ACTIVATOR",
                                                        19,
                                                        (short)1,
                                                        ActivatorEventMessages.PROCESS_DIED_MSG,
                                                        Utility.create_event_parameters( m_activator.impl_orb(), new String [] { process.name(), process.domain_name(),process.pid(), process.termination_status() } ) );
            
            // call back the Process Monitor here
            // catch any exception and just ignore them!
            try 
            {
                if(process.process_monitor() != null)
                {
                    // Callback errors are swallowed, so a failing monitor cannot stop the polling
                    // loop or kill().
                    process.process_monitor().announce_process( ProcessEventValue.DIED );
                }
            }
            catch(Exception ex)
            {
                // failures of the callback are ignored
            }
        }
        // Wakes the loop so it re-checks the table size and can fall back to an untimed wait when
        // the table is empty.
        synchronized(this)
        {
            notifyAll();
        }
        TRACE.MethodExit();
    }
}
