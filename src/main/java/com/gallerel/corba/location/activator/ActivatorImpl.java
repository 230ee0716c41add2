package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.common.misc.ArrayUtility;
import com.gallerel.common.misc.HostNameUtility;
import com.gallerel.corba.IT_Activation.ActivatorPOA;
import com.gallerel.corba.IT_Activation.ProcessMonitor;
import com.gallerel.corba.IT_Activation.ProcessMonitorOperations;
import com.gallerel.corba.IT_Activation.ProcessMonitorPackage.ProcessEventValue;
import com.gallerel.corba.IT_Activation.ProcessPOA;
import com.gallerel.corba.IT_Activation.ProcessPackage.ProcessStillActive;
import com.gallerel.corba.IT_Activation.ProcessPackage.StateValue;
import com.gallerel.corba.IT_LocationCommon.CreateProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartProcessFailed;
import com.gallerel.corba.IT_LocationCommon.StartUpInformation;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.util.OrbServicesUtility;

import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

/**
 * CORBA servant for the activator, kept as a single instance per JVM through instance(). The
 * constructor reports the identity event and starts the termination monitor, so the first call to
 * instance( orb, poa ) has these side effects.
 */
public class ActivatorImpl extends ActivatorPOA
{

  // ----------------------------------------------------------------------------
  // Member Data
  // ----------------------------------------------------------------------------

  // Static Class Members
  private static final ClassTrace TRACE = new ClassTrace();
  /**
   * Set only by instance( ORB, POA ); stays null until then, which is why instance() with no
   * arguments can return null.
   */
  private static ActivatorImpl sm_instance = null;

  // Instance Members
  private EventLog                  m_event_log;
  private ORB                       m_orb;
  private POA                       m_activator_poa;
  private ProcessTerminationMonitor m_termination_monitor;
  private String                    m_host;
  private String                    m_user;
  private String                    m_group;


  // ----------------------------------------------------------------------------
  // Constructors / Destructors
  // ----------------------------------------------------------------------------

  /**
   * Constructor
   *
   * @param orb  The orb instance.
   * @param poa  The activator poa.
   */
  private ActivatorImpl( ORB orb, POA poa )
  {
     TRACE.Constructor();
     TRACE.OutV( "Creating Activator ..." );

     m_orb = orb;
     m_activator_poa = poa;

     m_host  = HostNameUtility.getLocalHostName();
     // user and group are fixed to "nobody" here and never reassigned in this class, so user(),
     // group() and the identity event always report these values.
     m_user  = "nobody";
     m_group = "nobody";

     TRACE.OutV( "hostname = ", m_host );
     TRACE.OutV( "user     = ", m_user );
     TRACE.OutV( "group    = ", m_group );

     // Get Event Log
     // -------------
     try
     {
         // The event log must be obtained before anything below, because the identity report uses
         // it. A failure is turned into INITIALIZE, so no half-built activator is ever stored in
         // sm_instance.
         m_event_log = OrbServicesUtility.get_event_log( m_orb ); 
     }
     catch( Exception ex )
     {
         TRACE.Error( "Exception getting Event Log - " + ex );
         throw new INITIALIZE( ActivatorExceptionMessages.PROBLEM_GETTING_EVENT_LOG_MSG + ex );
     }

     // Report Activator Identity Message
     // ---------------------------------
     int activator_id_event_id = 8;
     short severity            = 1;
     // Parameters are built with impl_orb(), which already returns m_orb here because it was
     // assigned above.
     m_event_log.report_message( 
     	"IT_ACTIVATOR",
		activator_id_event_id,
		severity,
		ActivatorEventMessages.ACTIVATOR_IDENTITY_MSG,
		Utility.create_event_parameters( 
			impl_orb(), 
			new String [] { m_user, m_group } 
		) );

     // start ProcessTerminationMonitor thread
     // --------------------------------------
     m_termination_monitor = ProcessTerminationMonitor.instance( this );
     // The monitor is given this object while the constructor is still running. Anything it reads
     // from the activator must already be set above this line.
     m_termination_monitor.start();
     
  }


  // ----------------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------------

  /**
   * Creates a process object and launches the process. If launching fails,
   * StartProcessFailed is thrown; when not waiting for completion, the process
   * monitor (if any) is told that the process did not start.
   *
   * @param unique_id               Name of the process.
   * @param publisher_object_id     Domain name.
   * @param process_information     Information required to start up a process.
   * @param notify_monitor          Monitor to receive status notifications, may be null.
   * @param wait_for_completion     If true, the process is launched in this thread and the
   *                                call returns once it has started or failed. If false, the
   *                                process is launched in a separate thread.
   *
   * @return Returns a reference to the process.
   */
  public com.gallerel.corba.IT_Activation.Process create_process(
         String                 unique_id, 
         String                 publisher_object_id,
         StartUpInformation     process_information,
         ProcessMonitor         notify_monitor,
         boolean                wait_for_completion )
     throws com.gallerel.corba.IT_LocationCommon.CreateProcessFailed, 
            com.gallerel.corba.IT_LocationCommon.StartProcessFailed
  {

    TRACE.APIEnter();
    TRACE.OutV( "Name                : " + unique_id );
    TRACE.OutV( "Domain Name         : " + publisher_object_id );
    TRACE.OutV( "Startup Information : " + process_information );
    TRACE.OutV( "Process Monitor     : " + notify_monitor );
    TRACE.OutV( "Wait for completion : " + wait_for_completion );

    if( process_information != null )
    TRACE.OutV( "Creating process - pathname = "               + process_information.pathname                + ", " +
                "arguments = "                                 + ArrayUtility.arrayToString(process_information.arguments)              + ", " +
                "env_variables = "                             + ArrayUtility.arrayToString(process_information.env_variables)          + ", " +
                "user = "                                      + process_information.user                    + ", " +
                "group = "                                     + process_information.group                   + ", " +
                "file_creation_permissions = "                 + process_information.file_creation_permissions + ", " +
                "current_directory = "                         + process_information.current_directory        + ", " +
                "resource_limits = "                           + process_information.resource_limits          + " ..." );

    // The factory only builds the servant. Nothing is launched and no CORBA reference exists until
    // the steps below succeed.
    ProcessImpl process_impl  =  ProcessImpl.create_process_factory
                                 (
                                    this,
                                    unique_id,
                                    publisher_object_id,
                                    process_information,
                                    notify_monitor
                                 );

    // verify arguments 
    // ----------------
    TRACE.OutV( "Verifying process arguments" );
    // verify_args runs outside the try below, so whatever it throws reaches the caller directly
    // and never turns into StartProcessFailed or a NOT_STARTED notice.
    process_impl.verify_args();

    // launch process
    // --------------
    try
    {
        TRACE.OutV( "Launching process - waiting for completion = " + wait_for_completion  );
        launch_process( process_impl, wait_for_completion );
        TRACE.OutV( "Launched process" );
    }
    catch( Exception ex )
    {
       TRACE.Error( ex );
       // When waiting, the caller gets the failure as this call's exception, so the monitor is
       // only told in the asynchronous case. There, the only failure possible here is starting the
       // launcher thread.
       if ( !wait_for_completion )
       {
          try
          {
             if ( process_impl.process_monitor() != null )
            {
                ((ProcessMonitorOperations)process_impl.process_monitor()).announce_process( ProcessEventValue.NOT_STARTED );
            }
          }
          catch( Exception e2 )
          {
             // A failure while notifying the monitor is only traced, so the caller still gets
             // StartProcessFailed and not the notification error.
             TRACE.Error( e2 );
          }
       }
       TRACE.APIExit();
       // Every launch failure, including CreateProcessFailed from launch_process, reaches the
       // client as StartProcessFailed, with the failure as its reason.
       throw new StartProcessFailed( ex.toString() );
    }

    // create reference to process and return
    // --------------------------------------
    TRACE.OutV( "Return Process to client" );
    TRACE.APIExit();    
    // The servant is activated through _this only after a launch that did not throw. A process
    // that failed synchronously therefore never gets a reference.
    return ((ProcessPOA)process_impl)._this( _orb() );
  }


  public String get_group()
  {
    return(m_group);
  }


  public String get_host()
  {
    return(m_host);
  }


  public ProcessTerminationMonitor get_termination_monitor()
  {
    return m_termination_monitor;
  }


  public String get_user() 
  {
    return(m_user);
  }

  
  /**
   * The group associated with the activator.
   * 
   * @return  The group associated with the activator.
   */
  public String group() 
  {
    return get_group(); 
  }


  /**
   * The host associated with the activator.
   * 
   * @return  The host associated with the activator.
   */
  public String host() 
  {
    return get_host(); 
  }


  /**
   * The <code>EventLog</code> associated with this activator.
   * 
   * @return  The <code>EventLog</code> associated with this activator.
   */
  public EventLog impl_event_log()
  {
    return m_event_log;
  }


  /**
   * The <code>ORB</code> associated with this activator.
   * 
   * @return The <code>ORB</code> associated with this activator.
   */
  public ORB impl_orb()
  {
    return m_orb;
  }


  /**
   * The <code>POA</code> associated with this activator.
   * 
   * @return  The <code>POA</code> associated with this activator.
   */
  public POA impl_poa()
  {
    return m_activator_poa;
  }


  /**
   * Returns singleton instance of Activator servant.  Can return null.
   *
   * @return singleton instance
   */
  public static synchronized ActivatorImpl instance()
  {
    return sm_instance;
  }


  /**
   * Returns singleton instance of Activator servant, creating it on first use.
   *
   * @return singleton instance
   */
  public static synchronized ActivatorImpl instance( ORB orb, POA poa )
  {
    // Arguments are ignored once the instance exists, so later callers get the first ORB and POA.
    if ( sm_instance == null )
    {
      sm_instance = new ActivatorImpl( orb, poa );
    }
    return sm_instance;
  }


  /** 
   * <summary>
   *   This ping operation can be used if the client simply wants to verify that the activator 
   *   is responding to network requests.
   * </summary>
   */
  public void ping()
  {
  }


 /**
  * Launch process.
  *
  * @param process to launch.
  * @param wait_for_completion if true, method does not return until process is launched.
  */
  private void launch_process(
                  ProcessImpl process,
                  boolean     wait_for_completion )
     throws CreateProcessFailed,
            StartProcessFailed
  {
      TRACE.MethodEnter();
      // In the asynchronous case the state is not checked here. Any failure after this point
      // happens on the ProcessLauncher thread and does not reach the caller.
      if ( !wait_for_completion )
      {
         new ProcessLauncher( process ).start();
         TRACE.OutV( "Launched process - in a separate thread" );
      }
      else
      {
         TRACE.OutV( "Launching process - in this thread" );
         process.launch();
         TRACE.OutV( "Launched process - in this thread" );
         // After launch() returns, a state still at CREATING_PROCESS is treated as a create
         // failure, and STARTING_PROCESS as a start failure. This normalizes the stored state
         // before throwing.
         if  
         ( 
            process.state() == StateValue.CREATE_PROCESS_FAILED 
         || 
            process.state() == StateValue.CREATING_PROCESS 
         )
         {
            process.set_state(StateValue.CREATE_PROCESS_FAILED);
            throw new CreateProcessFailed();
         }
         else if
         ( 
            process.state() == StateValue.START_PROCESS_FAILED 
         || 
            process.state() == StateValue.STARTING_PROCESS
         )
         {
            process.set_state(StateValue.START_PROCESS_FAILED);
            try
            {
               // A start failure removes the process. If it is still active the removal is skipped
               // and only traced, but StartProcessFailed is still thrown.
               process.remove();
            }
            catch( ProcessStillActive ex )
            {
               TRACE.Error( "Could not remove process as it is still active", ex );
            }
            throw new StartProcessFailed();
         } 
      } // endif wait for completion
      TRACE.MethodExit();
  }


  /** 
   * Not implemented; always throws <code>NO_IMPLEMENT</code>.
   */
  public String[] secure_directories()
  {
    throw new NO_IMPLEMENT(ActivatorExceptionMessages.SECURE_DIRS_NOT_IMPLEMENTED_MSG);
  }


  public void shutdown_complete()
  {
  }


  public String toString() 
  {
    return("ActivatorImpl");
  }


  public String user()
  {
    return get_user();
  }

} /* End Class */
