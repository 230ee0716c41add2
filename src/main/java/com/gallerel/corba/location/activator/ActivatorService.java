package com.gallerel.corba.location.activator;

import com.gallerel.common.debug.ClassTrace;
import com.gallerel.common.misc.HostNameUtility;
import com.gallerel.corba.IT_Activation.Activator;
import com.gallerel.corba.IT_Activation.ActivatorPOATie;
import com.gallerel.corba.IT_Activation.ActivatorRegistry;
import com.gallerel.corba.IT_Activation.ActivatorRegistryHelper;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry;
import com.gallerel.corba.IT_AppServices.ActionModifiers;
import com.gallerel.corba.IT_AppServices.ObjectPublisher;
import com.gallerel.corba.IT_AppServices.Service;
import com.gallerel.corba.IT_AppServices.UnknownAction;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Location.LocatorOperations;
import com.gallerel.corba.IT_Location.LocatorPackage.InvalidName;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.util.OrbServicesUtility;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAOperations;
import org.omg.PortableServer.ServantRetentionPolicyValue;
import org.omg.PortableServer.ThreadPolicyValue;

/**
 * Application service that creates the activator POA and servant, registers the activator with the
 * locator's registry, and reports lifecycle events.
 */
public class ActivatorService extends LocalObject implements Service
{

  // ----------------------------------------------------------------------------
  // Member Data
  // ----------------------------------------------------------------------------

  // Static Class Members
  private static final ClassTrace TRACE         = new ClassTrace();
  private static final String     DEFAULT_NAME  = "it_activator";
  /**
   * Joins the host name and the configured name, for example "hostA" + "/" + "it_activator" gives
   * "hostA/it_activator".
   */
  public  static final String     SEPARATOR     = "/";

  // Instance Members
  private Activator         m_activator_ref;
  private ActivatorImpl     m_activator_impl;
  private POA               m_activator_poa;
  private String            m_activator_name;
  private ActivatorRegistry m_activator_registry;  
  private EventLog          m_event_log;


  // ----------------------------------------------------------------------------
  // Constructors / Destructors
  // ----------------------------------------------------------------------------

  public ActivatorService()
  {
    this(null);
  }


  public ActivatorService(String name)
  {
    TRACE.Constructor(); 
    m_activator_name = name;
  }


  // ----------------------------------------------------------------------------
  // Methods
  // ----------------------------------------------------------------------------

  private void create_activator(ORB orb)
  {
        TRACE.MethodEnter();

        // Create Activator POA
        // --------------------
        m_activator_poa = create_activator_poa(orb);
        TRACE.Out("Created Activator POA");

        // Activate Activator POA and Get Reference to Activator
        // -----------------------------------------------------
        m_activator_impl = ActivatorImpl.instance( orb, m_activator_poa );
        // ActivatorImpl.instance runs the constructor on first use, which needs an event log.
        // run() fetches m_event_log before calling this method.
        m_activator_ref  = m_activator_impl._this( orb );

        // Register Activator with Activator POA
        // -------------------------------------
        byte[] poa_id = m_activator_name.getBytes();
        ActivatorPOATie activator_poatie = new ActivatorPOATie
                                               (
                                                  m_activator_ref, 
                                                  m_activator_poa
                                               );
        try
        {
          m_activator_poa.activate_object_with_id(poa_id, activator_poatie);

          TRACE.Out("Activator servant registered with Activator POA");

          // Requests to the activator POA are held until its manager is activated. Activation
          // happens only after the servant is registered.
          m_activator_poa.the_POAManager().activate();
          TRACE.Out("Activator POA Manager has been activated");
        }
        catch(Exception ex)
        {
            int event_id = 102;
            short severity = 32;
            m_event_log.report_message
                        (
                            "IT_ACTIVATOR",
                            event_id,
                            severity,
                            ActivatorEventMessages.ACTIVATOR_START_NO_REF_MSG,
                            new Any[]{}
                        );

            TRACE.Error("Problem creating activator", ex);
            throw new INITIALIZE( ActivatorExceptionMessages.PROBLEM_CREATING_ACTIVATOR_MSG +
                                  ex.getMessage() );
        }

        TRACE.MethodExit();
  }


  private POA create_activator_poa(ORB orb)
  {
        TRACE.MethodEnter();

        // Get Handle to Root POA
        // ----------------------
        POAOperations rootPOAOperations = OrbServicesUtility.get_root_poa( orb );

        // Create POA Policies
        // -------------------
        LifespanPolicyValue           lifespan_value            = LifespanPolicyValue.TRANSIENT;
        Policy                        lifespan_policy           = rootPOAOperations.create_lifespan_policy(lifespan_value);
      
        IdAssignmentPolicyValue       id_assignment_value       = IdAssignmentPolicyValue.USER_ID;
        Policy                        id_assignment_policy      = rootPOAOperations.create_id_assignment_policy(id_assignment_value);

        ServantRetentionPolicyValue   servant_retention_value   = ServantRetentionPolicyValue.RETAIN;
        Policy                        servant_retention_policy  = rootPOAOperations.create_servant_retention_policy(servant_retention_value);
      
        ThreadPolicyValue             thread_value              = ThreadPolicyValue.ORB_CTRL_MODEL;
        Policy                        thread_policy             = rootPOAOperations.create_thread_policy(thread_value);

        // Create POA Policies Array
        // -------------------------
        Policy some_policies[] = 
        {
          lifespan_policy,
          id_assignment_policy,
          servant_retention_policy,
          thread_policy
        };

        // Create POA
        // ----------
        try
        {
          // The root POA manager is activated before the child POA is created. create_POA is
          // called with a null manager, so the child is created with a new, inactive manager that
          // create_activator activates later.
          rootPOAOperations.the_POAManager().activate();
          return( rootPOAOperations.create_POA(m_activator_name, null, some_policies) );
        }
        catch(Exception ex)
        {
            TRACE.Error("Problem creating activator poa", ex);
            throw new INITIALIZE( ActivatorExceptionMessages.PROBLEM_CREATING_POA_MSG +
                                 ex.getMessage() );
        }
  }


  /**
   * Describes the action to the help system.
   *
   * @return Help text message describing the action.  String format is
   *         application specific.
   */
  public String description()
  {
    return("This command starts the Activator service.  The Activator is \n" +
           "responsible for starting processes that have been configured \n" +
           "for auto-launch in the Implementation Repository\n");
  }


  private EventLog get_event_log(ORB orb)
  {
    // Cached, so the lookup happens at most once per service instance.
    if (m_event_log == null)
      m_event_log = OrbServicesUtility.get_event_log(orb);
    return(m_event_log);
  }


  /**
   * Prepares for action execution.
   *
   * @param orb    <code>ORB</code> instance available to the action.
   * @param mods   <code>ActionModifiers</code> enables the action to
   *               use <code>PlugIn</code>s that implement
   *               <code>ModifierPlugIn</code> to affect the action
   *               behavior.
   * @param object_pub <code>ObjectPublisher</code> enables the action
   *                   to make new <code>CORBA Objects</code> available
   *                   to <code>PublisherPlugIn</code>.  Also enables
   *                   the action to grab <code>CORBA objects</code>
   *                   that were left behind by previous actions.
   */
  public void prepare(ORB orb, ActionModifiers mods, ObjectPublisher object_pub)
  {
    TRACE.MethodEnter();
    TRACE.MethodExit();
  }


  /**
   * Pauses the activator: requests to the activator POA are held until resume.
   */
  public void pause(ORB orb, ActionModifiers mods)
  {
    TRACE.MethodEnter();
    try
    {
      m_activator_poa.the_POAManager().hold_requests(false);
    }
    catch(Exception ex)
    {
      TRACE.Error("Problem pausing activator", ex);
    }
    TRACE.MethodExit();
  }


  /**
   * Resumes the activator: the activator POA serves requests again.
   */
  public void resume(ORB orb, ActionModifiers mods)
  {
    TRACE.MethodEnter();
    try
    {
      m_activator_poa.the_POAManager().activate();
    }
    catch(Exception ex)
    {
      TRACE.Error("Problem resuming activator", ex);
    }
    TRACE.MethodExit();
  }


  /**
   * Uninstalls the activator: it shuts down as for the shutdown action.
   */
  public void uninstall(ORB orb, ActionModifiers mods)
  {
    TRACE.MethodEnter();
    shutdown(orb);
    TRACE.MethodExit();
  }


  /**
   * The activator has no properties beyond those the other actions describe.
   */
  public void query(ORB orb, ActionModifiers mods)
  {
    TRACE.MethodEnter();
    TRACE.MethodExit();
  }


  private void register_activator(ORB orb)
  {
    TRACE.MethodEnter();

    // Get Locator's Activator Registry
    // --------------------------------
    LocatorOperations locator = OrbServicesUtility.get_locator(orb);
    org.omg.CORBA.Object reference; 
    try
    {
      // The registry must be resolved before adding to it. InvalidName here means startup cannot
      // continue and is raised as INITIALIZE.
      reference            = locator.resolve_service("IT_Activation::Process_Activator_Registry");
      m_activator_registry = ActivatorRegistryHelper.narrow(reference);
    }
    catch(InvalidName ex)
    {
      TRACE.Error("locator exception resolving activator service:", ex);
      throw new INITIALIZE( ActivatorExceptionMessages.CANT_RESOLVE_ACTIVATOR_SERVICE_MSG );
    }
    TRACE.Out("Have Locator's Activator Registry");

    // Add Activator to Locator's Activator Registry
    // ---------------------------------------------
    TRACE.Out("Attempting to add Activator to Locator's Activator Registry");
    Entry activator_entry  = new Entry();
    activator_entry.name   = m_activator_name;
    activator_entry.activator_ref = m_activator_ref;
    try
    {
      // A name that is already registered aborts startup with INITIALIZE. The activator POA
      // already created stays active.
      m_activator_registry.add(activator_entry);
    }
    catch(ActivatorAlreadyRegistered ex)
    {
      int event_id = 2;
      short severity = 32;
      m_event_log.report_message
                  (
                      "IT_ACTIVATOR",
                      event_id,
                      severity,
                      ActivatorEventMessages.ACTIVATOR_START_NOT_REGISTERED_MSG,
                      new Any[]{}
                  );

      TRACE.Error("Problem registering activator", ex);
      throw new INITIALIZE( ActivatorExceptionMessages.PROBLEM_REGISTERING_ACTIVATOR_MSG +
                            ex.getMessage() );
    }
    TRACE.Out("Added Activator to Locator's Activator Registry");

    // Report that Activator Service Starting
    // --------------------------------------
    String domain_name = locator.domain_name();
    int event_id = 4;
    short severity = 1;
    m_event_log.report_message
                (
                  "IT_ACTIVATOR",
                  event_id,
                  severity,
                  ActivatorEventMessages.ACTIVATOR_START_REGISTERED_MSG,
                  Utility.create_event_parameters(
                    orb, 
                    new String [] { m_activator_name, domain_name }
                  )
                );
    TRACE.MethodExit();
  }


  /**
   * Runs the action: creates the Activator and registers it with the
   * Locator's Activator Registry.
   *
   * @param orb    <code>ORB</code> instance available to the action.
   * @param mods   <code>ActionModifiers</code> enables the action to
   *               use <code>PlugIn</code>s that implement
   *               <code>ModifierPlugIn</code> to affect the action
   *               behavior.
   */
  public boolean run(ORB orb, ActionModifiers mods)
  {
    TRACE.MethodEnter();

    // Checked first, because every step below needs the ORB.
    if (orb == null)
    {
      throw new BAD_PARAM( ActivatorExceptionMessages.ORB_IS_NULL_MSG );
    }

    // Get Event Log
    // -------------
    m_event_log = get_event_log(orb);

    // Initialize Activator
    // --------------------
    if (m_activator_name == null)
      set_activator_name(orb);
    TRACE.Out("Full Activator name: " + m_activator_name);

    // The activator must exist before registration, because register_activator publishes
    // m_activator_ref.
    create_activator(orb);

    register_activator(orb);

    // Report that Activator Service Started
    // -------------------------------------
    int event_id = 0;
    short severity = 1;
    m_event_log.report_message
    (
      "IT_ACTIVATOR",
      event_id,
      severity,
      ActivatorEventMessages.ACTIVATOR_STARTED_MSG,
      new Any[]{}
    );

    TRACE.MethodExit();
    return true;
  }


  private void set_activator_name(ORB orb)
  {
        TRACE.MethodEnter();

        String host_name = HostNameUtility.getLocalHostName();
        String local_name = host_name + SEPARATOR;

        Configuration configuration = OrbServicesUtility.get_configuration(orb);
        StringHolder property_value = new StringHolder(null);

        try
        {
            // A configuration error is only traced. property_value then stays null and the default
            // name applies below.
            if (configuration.get_string("plugins:activator:name", property_value))
            {
               TRACE.Out("Use specified configuration value for activator.name: " + property_value.value);
               m_activator_name = property_value.value;
               m_activator_name = local_name + m_activator_name;
            }
        }
        catch(Exception ex)
        {
            TRACE.Error("Problem getting activator name", ex);
        }

        // Covers both a missing key and a lookup that threw, for example "hostA/it_activator".
        if (property_value.value == null)
        {
          TRACE.Out("Use default configuration value for activator.name: " + DEFAULT_NAME);
          m_activator_name = DEFAULT_NAME;
          m_activator_name = local_name + m_activator_name;
        }

        TRACE.Out("Full Activator name: " + m_activator_name);
        TRACE.MethodExit();
  }


  /**
   * Shutdown the action's local resources.
   * This gives an action the opportunity to cleanup
   * dynamically allocated resources during the unload of the
   * application.
   */
  public void shutdown()
  {
    TRACE.MethodEnter();

    try
    {
      // The POA is destroyed before the registry entry is removed. Each step's failure is only
      // traced, so the stopped event is always reported.
      m_activator_poa.destroy(false, true);
    }
    catch(SystemException ex)
    {
       TRACE.OutV("Shutdown of Activator POA failed: " + ex);
    }

    try
    {
        TRACE.OutV("Un-registering Activator: " + m_activator_name);
        m_activator_registry.remove(m_activator_name);
    }
    catch(Exception ex)
    {
       TRACE.OutV("Un-registering Activator failed: " + ex);
    }

    int event_id = 6;
    short severity = 1;
    m_event_log.report_message
    (
      "IT_ACTIVATOR",
      event_id,
      severity,
      ActivatorEventMessages.ACTIVATOR_STOPPED_MSG,
      new Any[]{}
    );

    TRACE.MethodExit();
  }


  /**
   * Shutdowns the action's local resources and the <code>ORB</code>.
   * This gives an action the opportunity to cleanup dynamically allocated
   * resources and to cleanup and perform all necessary cleanup the
   * application.
   *
   * @param orb    <code>ORB</code> instance available to the action.
   */
  public void shutdown(ORB orb)
  {
    TRACE.MethodEnter();
    // The service's own cleanup runs first, while the ORB can still reach the locator's registry.
    shutdown();
    if (orb != null)
    {
        // Called with false, so this does not wait for pending requests.
        orb.shutdown(false);
    }
    TRACE.MethodExit();
  }


  public String toString()
  {
    return("ActivatorService");
  }


  public void unknown_action(
       ORB           orb, 
       String        action_name, 
       ActionModifiers mods)  
       throws UnknownAction
  {
    TRACE.MethodEnter();
    // A failure to log is traced but does not stop the UnknownAction from being raised.
    try
    {
      TRACE.OutV("unknown action: ", action_name);
      int event_id = 5;
      short severity = 32;
      m_event_log.report_message
                  (
                      "IT_ACTIVATOR",
                      event_id,
                      severity,
                      ActivatorEventMessages.ACTIVATOR_UNKNOWN_ACTION_MSG,
                      Utility.create_event_parameters
                      (
                          orb, 
                          new String [] { action_name }
                      )
                  );
     }
      catch( Exception ex )
      {
          TRACE.Error( "Exception during event_log.report_message() - " + ex );
      }

      // With a null action name the method returns normally and raises nothing.
      if (action_name != null)
      throw new UnknownAction(action_name);
  }

} /* End Class */
