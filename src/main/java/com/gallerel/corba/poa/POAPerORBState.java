/*
 * Holds the POA plug-in's state for one ORB. The constructor resolves the binding manager, event
 * log and configuration, and registers a POA policy factory under a fixed list of policy type
 * numbers. It then creates and starts the root POA and publishes it and a POACurrent as initial
 * references. It also registers a servant delegator and a collocation client-interceptor factory.
 * One POAMutex created here is shared with the root POA and with each POAManagerImpl through
 * shared_mutex. init_complete later creates the binding for persistent POAs, and shutdown_server
 * unbinds it, destroys the POA tree and deactivates the registered managers.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_Binding.ServerBinding;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_JavaDelegate.DelegatorRegistry;
import com.gallerel.corba.IT_JavaDelegate.DelegatorRegistryHelper;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.artimpl.ORBImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.StringHolder;
import org.omg.PortableServer.POA;

public class POAPerORBState extends org.omg.CORBA.LocalObject
    
    implements PerORBState
{
    public POAPerORBState( ORB pORB)
    {
        // The cast requires the ORB to be an ORBImpl; any other ORB raises ClassCastException.
        m_orb = (ORBImpl)pORB;
        m_orb_name = m_orb.it_orb_name();
        m_imr_subsystem = new IMRSubsystem( this);
        m_poa_managers = new ArrayList();

        // Use this ORB to obtain a BindingManager object.
        //
        try 
        {        

            m_binding_manager = 

                BindingManagerHelper.narrow

                (pORB.resolve_initial_references ("IT_BindingManager"));

        } 

        catch (org.omg.CORBA.ORBPackage.InvalidName e) 
        { 
            // A missing reference becomes INITIALIZE, while a null narrow result is caught below
            // as INTERNAL.
            throw (org.omg.CORBA.INITIALIZE)
                new org.omg.CORBA.INITIALIZE();
        }

       if (m_binding_manager == null) 

            throw (org.omg.CORBA.INTERNAL) 
                new org.omg.CORBA.INTERNAL();

        m_active_poa_map = new HashMap();

        m_mutex = new POAMutex();

        m_id_generator = new java.util.Random();

        try 
        {    
            m_event_log =
                EventLogHelper.narrow(m_orb.resolve_initial_references
                    ("IT_EventLog"));
        } 
        catch (org.omg.CORBA.ORBPackage.InvalidName e) 
        {
            throw (org.omg.CORBA.INITIALIZE) 
                new org.omg.CORBA.INITIALIZE();
        }

      // Bind to the configuration domain.

        try 
        {
        m_config = 
            ConfigurationHelper.narrow(pORB.resolve_initial_references(
                "IT_Configuration"));
    } catch (org.omg.CORBA.ORBPackage.InvalidName e) {

      throw (org.omg.CORBA.INITIALIZE) 

	new org.omg.CORBA.INITIALIZE();

    }

    if (m_config == null) {

      throw (org.omg.CORBA.INTERNAL) 

	new org.omg.CORBA.INTERNAL();

    }	  

    // Register POA policy types with the binding manager.

    POAPolicyFactoryImpl poa_pfi = new POAPolicyFactoryImpl();

    // The same factory instance is registered for each listed policy type number, so creating any
    // of those policies goes to it.
    m_binding_manager.register_policy_factory

	(1230266177, poa_pfi);

    m_binding_manager.register_policy_factory

	(1230266192, poa_pfi);

    m_binding_manager.register_policy_factory

	(16, poa_pfi);

    m_binding_manager.register_policy_factory

	(17, poa_pfi);

    m_binding_manager.register_policy_factory

	(18, poa_pfi);

    m_binding_manager.register_policy_factory

	(19, poa_pfi);

    m_binding_manager.register_policy_factory

	(20, poa_pfi);

    m_binding_manager.register_policy_factory

	(22, poa_pfi);

    m_binding_manager.register_policy_factory

	(21, poa_pfi);

    // Obtain root POA name from configuration domain.

    StringHolder root_name = new StringHolder();

    try {

      // get_string reports whether the key was found; a TypeMismatch is ignored, leaving
      // m_is_root_named false.
      m_is_root_named 

	= m_config.get_string("plugins:poa:root_name", root_name);

    } catch (com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch e) {

    }

    String real_root_name = root_name.value;

      // If the key is absent or yields no value, the root POA is given ANONYMOUS_ROOT_NAME.
      if (!m_is_root_named || real_root_name == null) {

      real_root_name = ANONYMOUS_ROOT_NAME;

    }

    // Create root POA

    Policy[] policies = new Policy[1];

    // The root POA is created with only the implicit activation policy, set to
    // IMPLICIT_ACTIVATION.
    policies[0] = POAPolicyFactoryImpl.get_implicit_activation_policy

      (org.omg.PortableServer.ImplicitActivationPolicyValue.IMPLICIT_ACTIVATION);

    // Root POA construction and startup run under the shared mutex, and the finally block releases
    // it even if they throw.
    m_mutex.acquire();

    try {

      POAImpl poa = new POAImpl(m_orb,

				  null,

				  real_root_name,

				  null,

				  policies,

				  this,

				  m_mutex);

      poa.setup();

      poa.run();

      m_root_poa = poa;

    } catch (org.omg.PortableServer.POAPackage.AdapterAlreadyExists ae) {

      // AdapterAlreadyExists and InvalidPolicy during root creation cannot be handled here and
      // become INTERNAL.
      throw (org.omg.CORBA.INTERNAL) 

	new org.omg.CORBA.INTERNAL();

    } catch (org.omg.PortableServer.POAPackage.InvalidPolicy ip) {

      throw (org.omg.CORBA.INTERNAL) 

	new org.omg.CORBA.INTERNAL();

    } finally {

      m_mutex.release();

    }

    // Register root POA as initial reference.

      m_orb.it_register_initial_reference

	  (ROOT_POA, m_root_poa, true);

    // Initialize current portion of POA plug-in.

    m_current = new POACurrentImpl(pORB);

    // Register the CurrentPOA as an initial reference.

    m_orb.it_register_initial_reference

      ("POACurrent", m_current, true);

    // Initialize delegation portion of POA plug-in.

    org.omg.CORBA.Object jdr_obj = null;

    // Both a missing delegator registry and a BAD_PARAM are reported as INITIALIZE.
    try {

      jdr_obj = m_orb.resolve_initial_references

	("IT_JavaDelegatorRegistry");

    } catch (org.omg.CORBA.ORBPackage.InvalidName nf) {

      throw (org.omg.CORBA.INITIALIZE) 

	new org.omg.CORBA.INITIALIZE();

    } catch (org.omg.CORBA.BAD_PARAM bp) {

      throw (org.omg.CORBA.INITIALIZE) 

	new org.omg.CORBA.INITIALIZE();

    }

    try {

	DelegatorRegistry dr = DelegatorRegistryHelper.narrow(jdr_obj);

      m_delegator = new ServantDelegator(this);

      dr.register_delegator(m_delegator);      

    } catch (org.omg.CORBA.BAD_PARAM bp) {

	throw (org.omg.CORBA.INITIALIZE) 

	    new org.omg.CORBA.INITIALIZE();

    }

    // Register interceptor factory for collocated requests.

    m_interceptor_factory = new ColocInterceptorFactory(this);

    // Registers the collocation interceptor factory with the binding manager.
    m_binding_manager.register_client_interceptor_factory(m_interceptor_factory);

  }

    protected final List POA_managers() {

      return  m_poa_managers;

    }

    protected Map active_POA_map() {

        return  m_active_poa_map;

    }  

    public final BindingManager binding_manager() {

      return  m_binding_manager;

    }

    protected final EventLog event_log() {

        return  m_event_log;

    }

    /**
     * Fills the caller's whole array with random bytes, so the caller chooses the id length.
     */
    protected void generate_random_id( byte[] id)

    {

        m_id_generator.nextBytes(id);

    }

    protected final IMRSubsystem imr_subsystem() {

      return  m_imr_subsystem;

    }

    public boolean in_invocation_context() {

        return RequestContext.current_context(m_orb) != null;

    }

   

    /**
     * Builds an object key holding only the persistent endpoint format id and binds it with
     * PersistentPOAInterceptor and no policies. Until this runs the binding field is null, and
     * shutdown_server skips the unbind.
     */
    public void init_complete()
    {
        // For persistent POAs only.
        org.omg.CORBA.OctetSeqHolder holder = new org.omg.CORBA.OctetSeqHolder();
        m_binding_manager.begin_object_key( holder );
        m_binding_manager.append_object_key_segment( 
                holder, 
                POAImpl.PERSISTENT_ENDPOINT_FORMAT_ID
            );
                     
        PersistentPOAInterceptor interceptor = new PersistentPOAInterceptor();
            
        m_persistent_poa_binding = m_binding_manager.create_server_binding(
                holder.value, 
                null, 
                interceptor, 
                null
            );
    }

    
    
    protected final String location_domain() {

      return   m_imr_subsystem.location_domain();

    }

    protected int next_random_int() {

      return   m_id_generator.nextInt();

    }  

    public final ORBImpl orb() {

     return  m_orb;

    }

    public final String orb_name() {

        return  m_orb_name;

    }

    protected final POACurrentImpl poa_current() 
	
    {

      return  m_current;

    }

    /**
     * Creates a server binding for the given key bytes with the POA's policies and interceptor.
     */
    public ServerBinding register_poa_binding(
                                        POA poa,
                                        EffectivePolicySet policies,
                                        byte[] id,
                                        ServerRequestInterceptor interceptor
                                    )
    {
        return binding_manager().create_server_binding( 
                id, 
                policies, 
                interceptor, 
                null
            );
    }

    /**
     * The overloads wrap each string in an Any and log under the "IT_POA" subsystem; this form
     * passes the shared empty parameter array.
     */
    protected final void report_message(int msg_id, short severity, String msg) {

      report_message(msg_id, severity, msg, NO_EVENT_PARAMS);

    }

    protected final void report_message(int msg_id, short severity, String msg, String s1) {

      org.omg.CORBA.Any[] params = new org.omg.CORBA.Any[1];

      params[0] = m_orb.create_any();

      params[0].insert_string(s1);

      report_message(msg_id, severity, msg, params);

    }

    protected final void report_message(int msg_id, short severity, String msg, String s1, String s2) {

      org.omg.CORBA.Any[] params = new org.omg.CORBA.Any[2];

      params[0] = m_orb.create_any();

      params[0].insert_string(s1);

      params[1] = m_orb.create_any();

      params[1].insert_string(s2);

      report_message(msg_id, severity, msg, params);

    }

    private void report_message(int msg_id, short severity, String msg, org.omg.CORBA.Any[] params) {

      m_event_log.report_message("IT_POA", msg_id, severity, msg, params);

    }	  

public final POAImpl root_poa() {

      return  m_root_poa;

    }

    protected final POAMutex shared_mutex() {

       return  m_mutex;

    }

    public void shutdown_client() {

    }

    public void shutdown_complete() {

    }

    /**
     * POAs are destroyed under the mutex before the managers are deactivated. The manager loop
     * runs after that block, and each deactivate takes the shared mutex itself.
     */
    public void shutdown_server() {

        // Unregister the persistent POA binding.
        if ( 
               m_persistent_poa_binding != null
           )
        {
            m_persistent_poa_binding.unbind();
        }
        
        // First destroy the POA hierarchy.

        new LockedAction(m_mutex) {
            public void action() 
            {
                // The null check, with the reset below, makes a second shutdown skip destruction.
                if (m_root_poa != null) 
                {
                    // Now get rid of root POA.

                    m_root_poa.perform_destruction(true);

                    m_root_poa = null;

                }
                // Shutdown the IMR subsystem.

                m_imr_subsystem.shutdown();			
            }
        }.execute();

        // Now we can iterate over the list of POAManagers and get rid of the

        // ones we have left lying around.
        try 
        {   
            for (
                java.util.Iterator i = m_poa_managers.iterator(); 
                i.hasNext();
                )
            {

                POAManagerImpl poa_manager = (POAManagerImpl) i.next();

                // This resets the endpoint state to inactive.
                try 
                {
                    // Waits for in-progress requests without etherealizing objects. Any exception
                    // is ignored so that every manager is tried, including AdapterInactive from a
                    // manager that is already inactive and BAD_INV_ORDER when called inside a
                    // request.
                    poa_manager.deactivate(false,true);
                }
                catch (Exception e)
                {
                    // Ignore exceptions.
                }    
            }                
        } 
        catch (java.util.NoSuchElementException e) 
        {
        }

        // Emptying the list stops a later shutdown from deactivating these managers again.
        m_poa_managers.clear(); 
    }

    public String toString() {

        return "POAPerORBState[orb=" + m_orb + "]";

    }

    // Instance data.
    private POACurrentImpl m_current;

    private POAImpl m_root_poa;

    private BindingManager m_binding_manager;

    private Configuration m_config;
    
    private ORBImpl m_orb;

    private POAMutex m_mutex;

    private boolean m_is_root_named;

    private PersistentPOARegistry m_adapter_registry;

    private ActivatorRegistry m_activator_registry;

    private IMRSubsystem m_imr_subsystem;

    private EventLog m_event_log;

    /**
     * Package-private, unlike the other fields.
     */
    String m_orb_name;

    private java.util.Random m_id_generator;

    private ColocInterceptorFactory m_interceptor_factory;

    private ServantDelegator m_delegator;    

    // registered poas and poa managers

    private java.util.Map m_active_poa_map;

    private java.util.List m_poa_managers;

    private ServerBinding m_persistent_poa_binding;

    protected final static String ANONYMOUS_ROOT_NAME = "";

    private final static String ROOT_POA = "RootPOA";

    private final static Any[] NO_EVENT_PARAMS = new Any[0];

}
