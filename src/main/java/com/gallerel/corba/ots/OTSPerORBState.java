package com.gallerel.corba.ots;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.IORManagerHelper;
import com.gallerel.corba.IT_IOR.Service;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_OTS.TSCallback;
import com.gallerel.corba.OrbixWeb;

import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CosTransactions.Current;

//
// CLASS: OTSPerORBState
//  Contains all of this plugin's state local to this ORB.
//
public class OTSPerORBState
extends LocalObject
implements PerORBState
{
    /**
     * The construction order matters: the configuration and ORB services must be ready before the
     * factories that use this state are registered.
     */
    public OTSPerORBState(ORB orb)
    {
        m_application_orb = orb;

        // Initialize the configuration for this plugin
        m_config = new OTSConfiguration(orb);


        // Initialize any ORB services needed by this plugin

        try
        {
            m_binding_manager
                = BindingManagerHelper.narrow(
                            m_application_orb.resolve_initial_references (
                                                  "IT_BindingManager"));
            m_ior_manager
                = IORManagerHelper.narrow(
                            m_application_orb.resolve_initial_references (
                                                  "IT_IORManager"));
            m_event_log
                = EventLogHelper.narrow(
                            m_application_orb.resolve_initial_references (
                                                  "IT_EventLog"));
        }
        catch(InvalidName e)
        {
            throw new INITIALIZE(e.toString());
        }
        // The log mask is read once here; later filter changes are not seen by logging().
        m_log_mask = m_event_log.get_filter("IT_OTS");


        // Create and register ORB objects

        // Register a policy factory with the binding manager
        // (36: transaction policy type)
        OTSPolicyFactoryImpl policy_factory
            = new OTSPolicyFactoryImpl();
        m_binding_manager.register_policy_factory(
                              36,
                              policy_factory);

        // Create and register the IOR service
        m_ior_service = (Service) new OTS_IORServiceImpl(this);
        // The IOR service is registered before the component factory and the interceptors.
        m_ior_manager.register_service(m_ior_service);

        // Create and register a component factory with the IOR manager
        // for handling OTS_TPV_Encapsulations (26: transaction policy tag)
        m_ior_component_factory = new OTS_IORComponentFactoryImpl(this);
        m_ior_manager.register_component_factory(
                                  26,
                                  (ComponentFactory)
                                  m_ior_component_factory);

        // Create and register the client-side and server-side
        // interceptor factories
        OTSClientInterceptorFactoryImpl cif =
            new OTSClientInterceptorFactoryImpl(this);
        // The interceptor factories may call ts_callback() or config(), but ts_callback stays null
        // until init_complete runs.
        m_binding_manager.register_client_interceptor_factory(cif);

        OTSServerRequestInterceptorFactoryImpl sif =
            new OTSServerRequestInterceptorFactoryImpl(this);
        m_binding_manager.register_server_request_interceptor_factory(sif);
    }

    public ORB application_orb()
    {
        return m_application_orb;
    }

    public ComponentFactory component_factory()
    {
        return m_ior_component_factory;
    }

    public OTSConfiguration config()
    {
        return m_config;
    }

    public Current current()
    {
        return m_current;
    }

    public EventLog event_log()
    {
    	return m_event_log;
    } 

    public boolean in_invocation_context()
    {
        return false;
    }

    /**
     * Instantiate the ORB's Current now that is is ready to be registered
     */
    public void init_complete()
    {
        try
        {
            // Create the singleton objects

            m_ts_callback = new OTSTSCallbackImpl(this);
            // The callback must exist before the Current, since every Current operation goes
            // through ts_callback().
            m_current = new OTSCurrentImpl(this);

            // Register the ORB's OTS Current with the initial reference table
            OrbixWeb.ORB(m_application_orb).it_register_initial_reference(
                "TransactionCurrent", m_current, true);
        }
        catch(InvalidName e)
        {
            throw new INITIALIZE(e.toString());
        }
    }

    //
    // logging:
    // checks the given level against the filter read at construction.
    final boolean logging(int level)
    {
        // Logging is on when any bit of the level overlaps the filter mask.
        return ((m_log_mask & level) != 0);
    }

    public void shutdown_client()
    {
        // Release the Current.
        m_current = null;
    }

    public void shutdown_complete()
    {
    }

    public void shutdown_server()
    {
    }

    public TSCallback ts_callback()
    {
        return m_ts_callback;
    }

    // DATA
    private ORB                                         m_application_orb;

    private OTSCurrentImpl                              m_current;
    private OTSTSCallbackImpl                           m_ts_callback;
    private BindingManager                              m_binding_manager;
    private IORManager                                  m_ior_manager;
    private OTS_IORComponentFactoryImpl                 m_ior_component_factory;
    private Service                                     m_ior_service;
    private OTSConfiguration                            m_config;
    private EventLog                                    m_event_log;
    private int                                         m_log_mask;
}
