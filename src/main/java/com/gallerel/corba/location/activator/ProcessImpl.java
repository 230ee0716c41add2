/*
 * Represents one server process that the activator starts and tracks through StateValue states,
 * and serves it as a CORBA object through ProcessPOA. create_process_factory builds an instance in
 * CREATING_PROCESS state. verify_args checks the StartUpInformation user, group and pathname
 * against the activator's settings. launch executes the pathname and arguments, stores the Process
 * handle and the startup time, and hands the object to the activator's termination monitor. Every
 * state change goes through set_state, which traces the change and reports it to the activator's
 * event log, so m_startup_information and m_pid must be set before the first call.
 */
package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.corba.IT_Activation.ProcessMonitor;
import com.gallerel.corba.IT_Activation.ProcessPOA;
import com.gallerel.corba.IT_Activation.ProcessPackage.KillProcessFailed;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessNotActive;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;
import com.gallerel.corba.IT_LocationCommon.CreateProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartUpInformation;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import org.omg.CORBA.NO_PERMISSION;

public class ProcessImpl extends ProcessPOA
{
    /**
     * One trace object shared by every instance of this class.
     */
    private static final ClassTrace TRACE = new ClassTrace();

    // ----------------------------------------------------------------------
    //
    // IDL Attribute SERVER: name
    //
    // The name of this process.
    // ----------------------------------------------------------------------
    private String     m_name;

    // ----------------------------------------------------------------------
    // IDL Attribute SERVER: domain_name
    // ----------------------------------------------------------------------
    private String     m_domain_name;

    // ----------------------------------------------------------------------
    // IDL Attribute: died_timestamp
    //
    // Timestamp at which the process died, taken from the current time in
    // milliseconds (truncated to an int).
    // ----------------------------------------------------------------------
    private int        m_died_timestamp;
    
    // ----------------------------------------------------------------------
    // IDL Attribute: expiration_timestamp
    // ----------------------------------------------------------------------
    private int        m_expiration_timestamp;

    // ----------------------------------------------------------------------
    // IDL Attribute: pid
    //
    // The process ID as a string.
    // ----------------------------------------------------------------------
    private String     m_pid;
    
    // ----------------------------------------------------------------------
    // IDL Attribute: startup_timestamp
    //
    // Timestamp at which the process was started, taken from the current time
    // in milliseconds (truncated to an int).
    // ----------------------------------------------------------------------
    private int        m_startup_timestamp;

    // ----------------------------------------------------------------------
    // Process state
    // ----------------------------------------------------------------------
    private StateValue m_state;
    
    // ----------------------------------------------------------------------
    // IDL Attribute: process_monitor
    //
    // The ProcessMonitor object that receives callbacks about this process.
    // ----------------------------------------------------------------------
    private ProcessMonitor        m_callback_process_monitor;

    // ----------------------------------------------------------------------
    // m_startup_information -- is used when creating the process.
    // ----------------------------------------------------------------------
    private StartUpInformation m_startup_information;

    // ----------------------------------------------------------------------
    // Process
    // ----------------------------------------------------------------------
    private Process m_process_handle;

    // ----------------------------------------------------------------------
    // Command line constructed from startup_information pathname and arguments
    // ----------------------------------------------------------------------
    private String m_command_line;

    // ----------------------------------------------------------------------
    // Reference to activator implementation
    // ----------------------------------------------------------------------
    private ActivatorImpl m_activator;

    // ----------------------------------------------------------------------
    // IDL Attribute: Termination status
    // ----------------------------------------------------------------------
    private String m_termination_status;

    // ----------------------------------------------------------------------
    // Constructor -- should _only_ be invoked by ProcessImpl.create_process_factory
    // ----------------------------------------------------------------------
    protected ProcessImpl(  ActivatorImpl             activator,
                            String                    name,
                            String                    domain_name,
                            StartUpInformation        startup_information,
                            ProcessMonitor            callback_process_monitor)
    {
        TRACE.Constructor();
        TRACE.OutV("Creating Process ...");

        m_activator                  = activator;
        m_name                       = name;
        m_domain_name                = domain_name;
        m_callback_process_monitor   = callback_process_monitor;
        // m_startup_information is assigned before the set_state call below because set_state
        // traces get_command_line, which builds its text from this object.
        m_startup_information        = startup_information;
        
        // uninitialised timestamps
        m_startup_timestamp    = 0;
        // Zero marks a timestamp that has not been recorded yet: launch sets the startup time,
        // ProcessTerminationMonitor.unmonitor_process sets the died time, and only
        // set_expiration_timestamp sets the expiration time.
        m_died_timestamp       = 0;
        m_expiration_timestamp = 0;
        // pid not available yet
        m_pid                  = m_name;

        // state() is still null when set_state runs here, so the trace shows a change from
        // "UNKNOWN" to CREATING_PROCESS, and the event log entry reports m_pid, which at this
        // point holds the process name.
        set_state(StateValue.CREATING_PROCESS);
    }

    // ----------------------------------------------------------------------
    // private void check_group(String group)
    // ----------------------------------------------------------------------
    // Check the group variable against the Activator's group.
    // ActivatorImpl policy is to only accept the same group.
    // ----------------------------------------------------------------------
    private void check_group(String group) 
    throws CreateProcessFailed,
           NO_PERMISSION
    {
        // no group configured for the activator, so no check is made
        if( ActivatorImpl.instance().group() == null )
        {
            // When the activator has no group configured, the check is skipped, so any caller
            // group, including null, is accepted.
            return;
        }

        // If the caller or the activator specifies nobody,
        // then it is an automatic match, otherwise...
        if ( !"nobody".equalsIgnoreCase(group) &&
             !"nobody".equalsIgnoreCase(ActivatorImpl.instance().group()) )
        {
            // This is reached only when neither the caller's group nor the activator's group is
            // "nobody" in any letter case; a null caller group then fails with CreateProcessFailed
            // rather than NO_PERMISSION.
            if ( group == null )
            {
                String text = "startup_information.group is null";
                TRACE.Error(text);
                throw new CreateProcessFailed( ActivatorExceptionMessages.GROUP_IS_NULL_MSG );
            }
            else if ( !group.equals( ActivatorImpl.instance().group() ) )
            {
                // The comparison is exact and case-sensitive: caller group "Staff" against
                // activator group "staff" is refused, while "NOBODY" on either side is accepted by
                // the test above.
                String text = new StringBuffer("startup_information.group - "
                        + group
                        + " - has no permission to create process").toString();
                TRACE.Error(text);
                // The text that includes the rejected group goes only to the trace; the exception
                // message is built from the ActivatorExceptionMessages constants placed around the
                // caller's group.
                throw new NO_PERMISSION( new StringBuffer( ActivatorExceptionMessages.GROUP_MSG +
                                                           group +
                                                           ActivatorExceptionMessages.HAS_NO_PERMISSION_MSG

                                                            ).toString() );
            }
        }
    }
    
    // ----------------------------------------------------------------------
    // private void check_pathname(String pathname)
    // ----------------------------------------------------------------------
    // Ensure that the pathname is not null.
    // ----------------------------------------------------------------------
    private void check_pathname(String pathname)
    throws CreateProcessFailed
    {
        String text;
        
        // Only null is rejected; an empty pathname passes this check.
        if ( pathname == null )
        {
            text = "startup_information.pathname is null";
            TRACE.Error(text);
            // Unlike the user and group checks, a null pathname is also reported to the
            // activator's event log, and the trace text becomes the exception message.
            m_activator.impl_event_log().report_message( "IT_ACTIVATOR",
                                                         51,
                                                         (short)32,
                                                         ActivatorEventMessages.PATHNAME_IS_EMPTY_MSG, 
                                                         Utility.create_event_parameters( m_activator.impl_orb(), new String [] { text }) );
            throw new CreateProcessFailed( text );
        }
    }

    // ----------------------------------------------------------------------
    // private void check_startup_information(StartUpInformation startup_ information)
    // ----------------------------------------------------------------------
    // Sanity check the startup_information consists of what we expect to see.
    // ----------------------------------------------------------------------
    private void check_startup_information(StartUpInformation startup_information )
    throws CreateProcessFailed,
           NO_PERMISSION
    {
        TRACE.MethodEnter();
        // The checks run in this order and the first failure propagates, so a request with both a
        // wrong user and a null pathname reports only the user problem.
        check_user         ( startup_information.user );
        check_group        ( startup_information.group );
        check_pathname     ( startup_information.pathname );
        TRACE.MethodExit();
    }

    // ----------------------------------------------------------------------
    // private void check_user(String user)
    // ----------------------------------------------------------------------
    // Check the user is valid or return an exception.
    // ----------------------------------------------------------------------
    private void check_user( String user ) 
    throws CreateProcessFailed,
           NO_PERMISSION
    {
        // If the caller or the activator specifies nobody,
        // then it is an automatic match, otherwise...
        if ( !"nobody".equalsIgnoreCase(user) &&
             !"nobody".equalsIgnoreCase(ActivatorImpl.instance().user()) )
        {
            // This is reached only when neither side is "nobody" in any letter case. There is no
            // early return for an unset activator user as check_group has, so with the activator
            // user null, caller user "alice" fails the equals test below and gets NO_PERMISSION.
            if ( user == null )
            {
                String text = "startup_information.user is null";
                TRACE.Error(text);
                throw new CreateProcessFailed( ActivatorExceptionMessages.USER_IS_NULL_MSG );
            }
            else if ( !user.equals(ActivatorImpl.instance().user()) )
            {
                // The match against the activator's user is exact and case-sensitive; the text
                // naming the rejected user goes only to the trace.
                String text = new StringBuffer("startup_information.user - "
                        + user
                        + " - has no permission to create process").toString();
                TRACE.Error(text);
                throw new NO_PERMISSION( new StringBuffer( ActivatorExceptionMessages.USER_MSG +
                                                           user +
                                                           ActivatorExceptionMessages.HAS_NO_PERMISSION_MSG
                                                         ).toString() );
            }
        }
    }

    // ----------------------------------------------------------------------
    // create_process_factory
    // ----------------------------------------------------------------------
    // Create an instance of ProcessImpl, and supply to the constructor all
    // information needed for its creation.
    // ----------------------------------------------------------------------
    public static ProcessImpl create_process_factory(ActivatorImpl             activator,
                                                          String               name,
                                                          String               domain_name,
                                                          StartUpInformation   startup_information,
                                                          ProcessMonitor       callback_process_monitor)
    {
        // ----------------------------------------------------------------------
        // create the process entry
        // ----------------------------------------------------------------------
        return new ProcessImpl( activator,
                                name,
                                domain_name,
                                startup_information,
                                callback_process_monitor );
    }

    // ----------------------------------------------------------------------
    // IDL Attribute: died_timestamp
    // ----------------------------------------------------------------------
    public int died_timestamp()
    {
        // The IDL attribute accessors delegate to the get_ methods, so both names read the same
        // field; zero means the process has not been recorded as dead.
        return get_died_timestamp();
    }

    // ----------------------------------------------------------------------
    // domain_name
    // ----------------------------------------------------------------------
    public String domain_name()
    {
        // Set once in the constructor; nothing in this class changes it.
        return m_domain_name;
    }

    // ----------------------------------------------------------------------
    //
    // IDL Attribute: expiration_timestamp
    //
    // ----------------------------------------------------------------------
    public int expiration_timestamp() 
    {
        // Only set_expiration_timestamp writes this value, and nothing in this class calls it, so
        // it stays zero unless a caller sets it.
        return get_expiration_timestamp();
    }

    // ----------------------------------------------------------------------
    // get_command_array
    // ----------------------------------------------------------------------
    // The startup_information pathname followed by each of its arguments,
    // each passed to the process as a separate element.
    // ----------------------------------------------------------------------
    private String[] get_command_array()
    {
        String[] args = m_startup_information.arguments;
        // One extra slot holds the pathname: pathname "/opt/srv" with arguments {"-p", "a b"}
        // gives {"/opt/srv", "-p", "a b"}, so an argument that contains spaces reaches exec as a
        // single argument.
        String[] command = new String[args.length + 1];
        command[0] = m_startup_information.pathname;
        System.arraycopy(args, 0, command, 1, args.length);
        return command;
    }

    // ----------------------------------------------------------------------
    // get_command_line
    // ----------------------------------------------------------------------
    public String get_command_line()
    {
        // The line is built once and cached in m_command_line, so later changes to the arguments
        // array are not reflected. It returns null while there is no startup information, which is
        // then also what toString and the set_state trace show.
        if( m_command_line == null && m_startup_information != null )
        {
            m_command_line = "";

            m_command_line = m_startup_information.pathname;

            // Arguments are joined with single spaces, so the example above gives "/opt/srv -p a
            // b". Within these files this string is used for traces and toString, while launch
            // uses get_command_array, which keeps argument boundaries.
            for (int i=0; i < m_startup_information.arguments.length; i++)
            {
                m_command_line += " " + m_startup_information.arguments[i];
            }
            TRACE.OutV("Startup Command = " + m_command_line);
        }
        return m_command_line;
    }
    // ----------------------------------------------------------------------
    //
    // IDL Attribute: died_timestamp (getter)
    //
    // ----------------------------------------------------------------------
    public int get_died_timestamp()
    {
        // Seconds since the epoch cast to int, as written by
        // ProcessTerminationMonitor.unmonitor_process; zero until then.
        return m_died_timestamp;
    }

    // ----------------------------------------------------------------------
    // get_env_settings
    // ----------------------------------------------------------------------
    public String[] get_env_settings ()
    {
        String[] env_settings       = null;
        Vector vector = new Vector();
        
        // Null or empty env_variables skip the loop and lead to a null result.
        if ( m_startup_information.env_variables != null && 
             m_startup_information.env_variables.length > 0 )
        {
            for (int i=0; i < m_startup_information.env_variables.length; i++)
            {
                // An entry is kept only if it is non-null, has '=' after at least one character
                // and is at least two characters long after trimming: "PATH=/bin" and "A=" are
                // kept, "=x" and "NOVALUE" are dropped.
                if ( m_startup_information.env_variables[i] != null   &&
                     m_startup_information.env_variables[i].indexOf("=") > 0  && 
                     m_startup_information.env_variables[i].trim().length() >= 2)
                {
                    vector.addElement( m_startup_information.env_variables[i] );
                    TRACE.OutV("Environment Variable: " + m_startup_information.env_variables[i] );
                }
            }
        }
        
        // Returning null instead of an empty array matters: Runtime.exec with a null environment
        // makes the child inherit the activator's environment, while an empty array would start it
        // with no variables.
        if ( vector.size() > 0 )
        {
            // copy in the variables
            env_settings = new String[vector.size()];
            vector.copyInto(env_settings);
        }
        
        return env_settings;
    }

    // ----------------------------------------------------------------------
    // get_expiration_timestamp
    // ----------------------------------------------------------------------
    public int get_expiration_timestamp ()
    {
        return m_expiration_timestamp;
    }

    // ----------------------------------------------------------------------
    // get_name_for_state
    // ----------------------------------------------------------------------
    private String get_name_for_state(StateValue s )
    {
        // Maps each known StateValue to its name for traces and log text by comparing references
        // to the StateValue constants; null or any other value yields "UNKNOWN".
        if( s == StateValue.STARTING_PROCESS )
        {
            return "STARTING_PROCESS";
        }
        else if( s == StateValue.RUNNING )
        {
            return  "RUNNING";
        }
        else if( s == StateValue.CREATING_PROCESS )
        {
            return "CREATING_PROCESS";
        }
        else if( s == StateValue.CREATE_PROCESS_FAILED )
        {
            return "CREATE_PROCESS_FAILED";
        }
        else if( s == StateValue.START_PROCESS_FAILED )
        {
            return "START_PROCESS_FAILED";
        }
        else if( s == StateValue.DIED )
        {
            return "DIED";
        }
        // catch all!
        return "UNKNOWN";
    }

    // ----------------------------------------------------------------------
    // get_pid
    // ----------------------------------------------------------------------
    public String get_pid()
    {
        // Holds the process name assigned in the constructor; nothing in this class replaces it,
        // so event log entries that report m_pid show the name.
        return m_pid;
    }
    
    // ----------------------------------------------------------------------
    // get_process_handle
    // ----------------------------------------------------------------------
    public Process get_process_handle()
    {
        // Null until launch succeeds. ProcessMonitorTable uses this object as its key, so it must
        // be set before the process is added there.
        return m_process_handle;
    }
    
    // ----------------------------------------------------------------------
    //
    // IDL Attribute: process_monitor (getter)
    //
    // ----------------------------------------------------------------------
    public ProcessMonitor get_process_monitor()
    {
        return m_callback_process_monitor;
    }
    
    // ----------------------------------------------------------------------
    //
    // IDL Attribute: startup_timestamp (getter)
    //
    // ----------------------------------------------------------------------
    public int get_startup_timestamp()
    {
        // Seconds since the epoch cast to int, written by launch right after exec returns; zero
        // before that.
        return m_startup_timestamp;
    }
    
    // ----------------------------------------------------------------------
    // IDL Attribute: state (getter)
    // ----------------------------------------------------------------------
    public StateValue get_state()
    {
        return m_state;
    }
    
    // ----------------------------------------------------------------------
    // kill(int signal)
    // ----------------------------------------------------------------------
    public void kill( int signal ) 
    throws ProcessNotActive,
           KillProcessFailed
    {
        TRACE.APIEnter();
        TRACE.Out("Killing process: ", get_command_line() );
        // Only a RUNNING process can be killed; every other state, including DIED after the
        // termination monitor has seen the exit, yields ProcessNotActive.
        if( state() == StateValue.RUNNING ) 
        {
            // remove the process from the monitor list
            TRACE.Out("Informing Termination Monitor to stop monitoring this process");
            // unmonitor_process removes the handle from ProcessMonitorTable. Because the state is
            // still RUNNING, it also switches the state to DIED, records the died timestamp, logs
            // the death and sends the DIED callback, all before destroy is called.
            ActivatorImpl.instance().get_termination_monitor().unmonitor_process( this );
            try
            { 
                TRACE.Out("Terminating process by invoking destroy() on process handle");
                // destroy takes no signal, so the signal argument appears only in the failure log
                // entry. An exception here is logged to the event log and not rethrown, so the
                // caller sees a normal return.
                m_process_handle.destroy();
            }
            catch( Exception e )
            {
                m_activator.impl_event_log().report_message( "IT_ACTIVATOR",
                                                             41,
                                                             (short)32,
                                                             ActivatorEventMessages.KILL_FAILED_MSG,
                                                             Utility.create_event_parameters( m_activator.impl_orb(), new String [] { m_pid, String.valueOf(signal), e.getMessage() } ) );
            }
        }
        else 
        {
            String text = "Cannot kill as process is not RUNNING - process is not active";
            TRACE.Error(text);
            // The exit trace is written before throwing because the one at the end of the method
            // is skipped on this path.
            TRACE.APIExit();
            throw new ProcessNotActive();
        }
        TRACE.APIExit();
    }

    // ----------------------------------------------------------------------
    // launch
    // ----------------------------------------------------------------------
    public void launch()
    {
        TRACE.MethodEnter();
        try
        {
            TRACE.Out("Launching process: " + get_command_line());
            // exec receives the pathname and arguments as separate elements plus the filtered
            // environment (null means inherit). The handle is stored before monitor_process
            // because ProcessMonitorTable keys its entries by this handle.
            set_process_handle( Runtime.getRuntime().exec( get_command_array(), get_env_settings() ) );
            // indicate execution success
            TRACE.OutV("Launched process: " + get_command_line());
            // RUNNING is set as soon as exec returns, not when the child has initialised. A
            // program that exits at once still counts as started, and is moved to DIED when the
            // termination monitor sees its exit value.
            set_state( StateValue.RUNNING );
            TRACE.OutV("Have set state to RUNNING for launched process");
            // Milliseconds divided by 1000 gives seconds, which fits in an int; a getTime() of
            // 5123 would store 5.
            set_startup_timestamp( (int)((new Date()).getTime() / 1000) );
            TRACE.OutV("Have set startup time for launched process");
            // have the TerminationMonitor start monitoring the process
            TRACE.OutV("Attempting to add launched process to list for termination monitor");
            // Registration adds the process to ProcessMonitorTable and wakes the monitor thread,
            // which then polls it every MONITOR_PROCESS_INTERVAL milliseconds.
            ActivatorImpl.instance().get_termination_monitor().monitor_process(this);
            TRACE.OutV("Added launched process to list for termination monitor");
        }
        catch(IOException e)
        {
            // Only IOException from exec is handled here. The failure is recorded in the state and
            // the event log instead of being thrown, the startup timestamp stays zero and the
            // process is not monitored. ProcessLauncher reads the state afterwards to send
            // NOT_STARTED.
            set_state( StateValue.CREATE_PROCESS_FAILED );
            // report this activation failure
            m_activator.impl_event_log().report_message( "IT_ACTIVATOR",
                                                         16,
                                                         (short)32,
                                                         ActivatorEventMessages.EXEC_FAILED_MSG,
                                                         Utility.create_event_parameters( m_activator.impl_orb(), new String [] { m_pid, e.getMessage() } ) );
            TRACE.Error(e);
        }
        TRACE.MethodExit();
    }

    // ----------------------------------------------------------------------
    // name
    // ----------------------------------------------------------------------
    public String name()
    {
        return m_name;
    }

    // ----------------------------------------------------------------------
    // pid
    // ----------------------------------------------------------------------
    public String pid()
    {
        return get_pid();
    }
    
    // ----------------------------------------------------------------------
    // process_monitor (getter)
    // ----------------------------------------------------------------------
    public ProcessMonitor process_monitor()
    {
        return get_process_monitor();
    }
    
    // ----------------------------------------------------------------------
    // process_monitor (setter)
    // ----------------------------------------------------------------------
    public void process_monitor(ProcessMonitor process_monitor)
    {
        set_process_monitor(process_monitor);
    }
    
    // ----------------------------------------------------------------------
    // remove
    // ----------------------------------------------------------------------
    public void remove() 
    throws ProcessStillActive
    {
        TRACE.APIEnter();

        // Removal is refused only while the process is starting or running; in any other state the
        // method returns normally and changes nothing.
        if( state() == StateValue.STARTING_PROCESS ||
            state() == StateValue.RUNNING)
        {
            String text = "Cannot remove process as it is in " + get_name_for_state( state() )  + " state.";
            TRACE.Error( text );
            throw new ProcessStillActive();
        }
        TRACE.APIExit();
    }

    // ----------------------------------------------------------------------
    //
    // IDL Attribute: died_timestamp (setter)
    //
    // ----------------------------------------------------------------------
    public void set_died_timestamp(int died_timestamp)
    {
        // Written by ProcessTerminationMonitor.unmonitor_process when a RUNNING process leaves the
        // monitor table.
        m_died_timestamp = died_timestamp;
    }
    
    // ----------------------------------------------------------------------
    //
    // IDL Attribute: expiration_timestamp (setter)
    //
    // ----------------------------------------------------------------------
    public void set_expiration_timestamp( int expiration_timestamp )
    {
        m_expiration_timestamp = expiration_timestamp;
    }

    // ----------------------------------------------------------------------
    // set_process_handle
    // ----------------------------------------------------------------------
    public void set_process_handle(Process ph)
    {
        // Called by launch with the handle from exec. Replacing it after the process is in
        // ProcessMonitorTable would leave the entry under the old key, where
        // ProcessMonitorTable.remove would no longer find it.
        m_process_handle = ph;
    }
    
    // ----------------------------------------------------------------------
    //
    // IDL Attribute: process_monitor (setter)
    //
    // ----------------------------------------------------------------------
    public void set_process_monitor( ProcessMonitor callback_process_monitor )
    {
        // ProcessLauncher copies the monitor in its constructor. A monitor set after that receives
        // the DIED callback from the termination monitor, but not the STARTED or NOT_STARTED
        // callbacks.
        m_callback_process_monitor = callback_process_monitor;
    }
    
    // ----------------------------------------------------------------------
    //
    // IDL Attribute: startup_timestamp (setter)
    //
    // ----------------------------------------------------------------------
    public void set_startup_timestamp(int startup_timestamp)
    {
        m_startup_timestamp = startup_timestamp;
    }

    // ----------------------------------------------------------------------
    // IDL Attribute: state (setter)
    // ----------------------------------------------------------------------
    public void set_state( StateValue state )
    {
        // The new state's name is computed before the assignment so the trace shows both states,
        // for example "from state = CREATING_PROCESS to state = RUNNING".
        String state_for_log = get_name_for_state(state);
        
        TRACE.Out("set_state - Process '" + get_command_line() + "'" + " from state = " + get_name_for_state( state() ) + " to state = " +  state_for_log);

        m_state = state;
        //  Log an appropriate message for the process state transition
        if( m_state == StateValue.CREATING_PROCESS    ||
            m_state == StateValue.STARTING_PROCESS    ||
            m_state == StateValue.RUNNING             ||
            m_state == StateValue.DIED ) 
        {
            // Normal transitions pass 1 as the third argument, while failures and unknown values
            // pass 32, the same value the other failure reports in this class use.
            m_activator.impl_event_log().report_message( "IT_ACTIVATOR",
                                                         14,
                                                         (short)1,
                                                         ActivatorEventMessages.PROCESS_STATE_CHG_MSG,
                                                         Utility.create_event_parameters( m_activator.impl_orb(), new String [] { m_pid, state_for_log }) );
        }
        else if ( m_state == StateValue.CREATE_PROCESS_FAILED      ||
                  m_state == StateValue.START_PROCESS_FAILED )
        {
            // Both failure states share the state-change message and differ from normal
            // transitions only in the third argument.
            m_activator.impl_event_log().report_message( "IT_ACTIVATOR",
                                                         14,
                                                         (short)32,
                                                         ActivatorEventMessages.PROCESS_STATE_CHG_MSG,
                                                         Utility.create_event_parameters( m_activator.impl_orb(),
                                                                                          new String [] { m_pid, state_for_log })  );
        }
        else
        {
            // For an unrecognised state get_name_for_state would give only "UNKNOWN", so the raw
            // numeric value() is logged instead, under a separate message constant.
            m_activator.impl_event_log().report_message( "IT_ACTIVATOR",
                                                         15,
                                                         (short)32,
                                                         ActivatorEventMessages.UNKNOWN_PROCESS_STATE_MSG,
                                                         Utility.create_event_parameters( m_activator.impl_orb(),
                                                                                          new String [] { m_pid, String.valueOf( m_state.value() ) } ) );
        }
    }

    // ----------------------------------------------------------------------
    // set_termination_status
    // ----------------------------------------------------------------------
    public void set_termination_status( String termination_status ) 
    {
        // Set by the termination monitor to the exit value as a decimal string, such as "0" or
        // "1"; it stays null until the monitor sees an exit value.
        m_termination_status = termination_status;
    }

    // ----------------------------------------------------------------------
    //
    // IDL Attribute: startup_timestamp (getter)
    //
    // ----------------------------------------------------------------------
    public int startup_timestamp() 
    {
        return get_startup_timestamp();
    }

    // ----------------------------------------------------------------------
    //
    // IDL Attribute: state (getter)
    //
    // ----------------------------------------------------------------------
    public StateValue state() 
    {
       return get_state();
    }
    
    // ----------------------------------------------------------------------
    // IDL Attribute: termination_status
    // ----------------------------------------------------------------------
    public String termination_status() 
    {
        return m_termination_status;
    }

    // ----------------------------------------------------------------------
    // toString
    // ----------------------------------------------------------------------
    public String toString() 
    {
       // Shows the cached command line and the state name; get_command_line returns null and
       // get_name_for_state returns "UNKNOWN" when their data is missing, so this can be called at
       // any point after construction.
       return new StringBuffer("ProcessImpl - startup command = '" + get_command_line() + "'"  + " - state = " + get_name_for_state( state() ) ).toString();
    }
    
    // ----------------------------------------------------------------------
    // verify_args
    // ----------------------------------------------------------------------
    public void verify_args() 
    throws CreateProcessFailed,
           NO_PERMISSION
    {
        TRACE.MethodEnter();
        // Null startup information is rejected here, so check_startup_information can read its
        // fields without testing the object itself for null.
        if( m_startup_information != null )
        {
            // call core function to check the  startup information is sane
            check_startup_information( m_startup_information );
        }
        else 
        {
            // caller has not specified start up information
            String text = "startup_information is null";
            TRACE.Error(text);
            // CreateProcessFailed or NO_PERMISSION reaches the caller. A failed check changes
            // nothing in this object, so the state stays CREATING_PROCESS.
            throw new CreateProcessFailed( ActivatorExceptionMessages.STARTUP_INFO_IS_NULL_MSG );
        }
        TRACE.MethodExit();
    }

}
