package com.gallerel.corba.portable_interceptor;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptorFactory;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.IORManagerHelper;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.OrbixWeb;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;
import org.omg.PortableInterceptor.ClientRequestInterceptor;
import org.omg.PortableInterceptor.ORBInitInfo;
import org.omg.PortableInterceptor.ORBInitInfoPackage.DuplicateName;
import org.omg.PortableInterceptor.ORBInitializer;
import org.omg.PortableInterceptor.ServerRequestInterceptor;

/**
 * Per-ORB state for portable interceptors: it holds the interceptor factories, the log filter,
 * PICurrent and the ORBInitializer run. The constructor runs pre_init and init_complete runs
 * post_init.
 */
class PIPerORBStateImpl extends LocalObject
    implements PerORBState {

    //
    // Shared counter used to give each request
    // a unique id.
    //
    private SynchronizedInt sm_master_request_id =
        new SynchronizedInt(0);

    private static final Any[] NO_EVENT_PARAMS = new Any[0];
    private static final String ORB_INITIALIZER_PROPERTY_PREFIX =
        "org.omg.PortableInterceptor.ORBInitializerClass.";

    private ORB m_orb;
    private BindingManager m_binding_manager;
    private IORManager m_ior_manager;
    private EventLog m_event_log;
    private PIServiceImpl m_service;
    /**
     * Volatile because the filter observer may change the level on another thread while
     * log_message reads it.
     */
    private volatile short m_subsystem_filter;
    private FilterObserverRegistration m_filter_observer_registration;

    private List m_orb_initializer_list;

    //
    // Need to keep track of the client interceptor
    // factories we have registered with the ORB.
    //
    // The anonymous client interceptors are all registered
    // through the same factory.
    //
    private List m_client_interceptor_factory_list;
    private PIAnonymousClientInterceptorFactoryImpl m_anonymous_client_interceptor_factory;

    //
    // Keep track of the server interceptor factories
    // we register with the server side ORB.
    //
    private List m_server_interceptor_factory_list;
    private PIAnonymousServerRequestInterceptorFactoryImpl m_anonymous_server_interceptor_factory;

    private ORBInitInfo m_orb_init_info;

    //
    // Keep track of the slots that have been allocated
    // for each thread.
    //
    private PIThreadContextDataRepository m_thread_context_data_repository;

    PIPerORBStateImpl(org.omg.CORBA.ORB orb) {

        m_orb = orb;

        // Built before the ORBInitializers run, since allocate_slot_id during pre_init goes
        // through this repository.
        m_thread_context_data_repository = new PIThreadContextDataRepository(this);

        m_client_interceptor_factory_list     = new ArrayList();
        m_server_interceptor_factory_list     = new ArrayList();

        try {
            // These lookup failures are swallowed, which leaves the field null. The event log and
            // IOR manager are dereferenced below with no null check.
            m_binding_manager = BindingManagerHelper.narrow(
                                    m_orb.resolve_initial_references("IT_BindingManager"));
        } catch (InvalidName e) {
        } catch (SystemException se) {}

        try {
            m_ior_manager = IORManagerHelper.narrow(
                                m_orb.resolve_initial_references("IT_IORManager"));
        } catch (InvalidName e) {
        } catch (SystemException se) {}

        try {
            m_event_log = EventLogHelper.narrow(
                              m_orb.resolve_initial_references("IT_EventLog"));
        } catch (InvalidName e) {
        } catch (SystemException se) {}

        //
        // Register for filter callbacks.
        //
        m_subsystem_filter = m_event_log.get_filter("IT_PORTABLE_INTERCEPTOR");

        m_filter_observer_registration = m_event_log.register_filter_observer(
                                             "IT_PORTABLE_INTERCEPTOR",
                                             new FilterObserverImpl(this));

        //
        // Create and register the PI service with the IOR Manager 
        // for the IORInterceptor usage.
        //
        m_service = new PIServiceImpl(this);
        m_ior_manager.register_service(m_service);

        //
        // Register a Current for this ORB.
        // 
        try {
            // Registered before any initializer runs, so pre_init can resolve PICurrent.
            OrbixWeb.ORB(m_orb).it_register_initial_reference("PICurrent",
                    new PICurrentImpl(this), true);
        } catch (BAD_PARAM bp) {
            throw bp;
        }

        //
        // Create a collection of all the ORBInitializers available.
        //
        m_orb_initializer_list = get_orb_initialzers();

        //
        // Create a ORBInitInfo for the ORBInitializers.
        //
        // Slot ID's will be assigned by the ORBInitInfo.
        //
        m_orb_init_info = new PIORBInitInfoImpl(this,
                              com.gallerel.corba.OrbixWeb.ORB(m_orb).it_orb_arguments());

        //
        // Call the pre-initialization for each ORBInitializer.
        //
        Iterator iter = m_orb_initializer_list.iterator();
        // An initializer that throws is logged and skipped, so the remaining initializers still
        // run.
        while (iter.hasNext()) {
            try {
                ((ORBInitializer)iter.next()).pre_init(m_orb_init_info);
            } catch (Exception e) {
                log_message(
                    201,
                    (short) 16,
                    PIEventMessages.ORBINITIALIZER_THREW_EXCEPTION_MSG,
                    e.toString());
            }
        }

    }

    void add_client_request_interceptor(ClientRequestInterceptor ri)
    throws DuplicateName {

        // A null or empty name makes the interceptor anonymous. All anonymous interceptors share
        // one factory, which is registered once.
        String name = ri.name();

        if ((name == null) || ("".equals(name))) {
            //
            // This is an anonymous interceptor.
            // No name was provided.
            //
            if (m_anonymous_client_interceptor_factory == null) {
                //
                // Create the factory for all anonymous client
                // interceptors.
                //
                m_anonymous_client_interceptor_factory =
                    new PIAnonymousClientInterceptorFactoryImpl(this, ri);

                //
                // Register the factory with the Binding Manager.
                //
                m_binding_manager.register_client_interceptor_factory(
                    m_anonymous_client_interceptor_factory);

                //
                // Keep track of all interceptor factories we
                // register with the ORB.
                //
                m_client_interceptor_factory_list.add(
                    m_anonymous_client_interceptor_factory);
            } else {
                //
                // Add this interceptor to the factory.
                //
                m_anonymous_client_interceptor_factory.add_client_request_interceptor(ri);
            }
        } else {
            //
            // This is a named client interceptor.
            // Each named client interceptor creates its own factory.
            //
            PINamedClientInterceptorFactoryImpl named_factory =
                new PINamedClientInterceptorFactoryImpl(this, ri);
            try {
                // Only a named factory can clash with an existing one, and this minor code becomes
                // DuplicateName. When that happens the factory is not added to the list.
                m_binding_manager.register_client_interceptor_factory(named_factory);
            } catch (BAD_INV_ORDER bio) {
                //
                // A factory with this name is already registered.
                //
                if (bio.minor == 1230242069) {
                    throw new DuplicateName();
                }
                throw bio;
            }

            //
            // Keep track of all interceptors registered with the ORB.
            //
            m_client_interceptor_factory_list.add(named_factory);
        }

    }

    void add_server_request_interceptor(ServerRequestInterceptor ri)
    throws DuplicateName {

        // Mirrors the client side: anonymous interceptors share one lazily created factory, and
        // each named one gets its own.
        String name = ri.name();

        if ((name == null) || ("".equals(name))) {
            //
            // This is an anonymous interceptor.
            // No name was provided.
            //
            if (m_anonymous_server_interceptor_factory == null) {
                //
                // Create the factory for all anonymous server
                // interceptors.
                //
                m_anonymous_server_interceptor_factory =
                    new PIAnonymousServerRequestInterceptorFactoryImpl(this, ri);

                //
                // Register the factory with the Binding Manager.
                //
                m_binding_manager.register_server_request_interceptor_factory(
                    m_anonymous_server_interceptor_factory);

                //
                // Keep track of all interceptors registered with the ORB.
                //
                m_server_interceptor_factory_list.add(
                    m_anonymous_server_interceptor_factory);
            } else {
                // Later anonymous interceptors join the existing factory and are not registered
                // again.
                m_anonymous_server_interceptor_factory.
                add_server_request_interceptor(ri);
            }
        } else {
            //
            // This is a named server interceptor.
            // Each named server interceptor creates its own factory.
            //
            PINamedServerRequestInterceptorFactoryImpl named_factory =
                new PINamedServerRequestInterceptorFactoryImpl(this, ri);
            try {
                // A duplicate name leaves the list unchanged, so shutdown_server never unregisters
                // a factory that was not registered.
                m_binding_manager.register_server_request_interceptor_factory(named_factory);
            } catch (BAD_INV_ORDER bio) {
                //
                // A factory with this name is already registered.
                //
                if (bio.minor == 1230242069) {
                    throw new DuplicateName();
                }
                throw bio;
            }

            //
            // Keep track of all interceptors registered with the ORB.
            //
            m_server_interceptor_factory_list.add(named_factory);
        }

    }

    final BindingManager binding_manager() {
        return m_binding_manager;
    }

    //
    // Create a list of any class that implements the ORBInitializer
    // interface, registered through an
    // org.omg.PortableInterceptor.ORBInitializerClass.<CLASS_NAME> property
    //
    private List get_orb_initialzers() {

        List result = new ArrayList();
        Properties orb_props = null;

        orb_props = com.gallerel.corba.OrbixWeb.ORB(m_orb).it_orb_properties();

        //
        // Step through the properties passed in to the ORB looking for
        // "org.omg.PortableInterceptor.ORBInitializerClass." properties,
        // instantiating these as ORBInitializers.
        //
        if (orb_props != null) {
            for (Enumeration e = orb_props.propertyNames();
                    e.hasMoreElements();) {
                //
                // Read the property and see if this is an ORBInitializer
                // property.
                //
                String prop_name = (String)e.nextElement();

                // The class name is whatever follows the prefix; for example
                // "...ORBInitializerClass.a.B" loads a.B. Only the property name is used, never
                // its value.
                if (prop_name.startsWith(
                        PIPerORBStateImpl.ORB_INITIALIZER_PROPERTY_PREFIX)) {
                    //
                    // Parse out the class name we have to instantiate.
                    //
                    String class_name = prop_name.substring(
                                          PIPerORBStateImpl.ORB_INITIALIZER_PROPERTY_PREFIX.length());
                    // A class that fails to load, instantiate or cast is skipped without a log
                    // entry.
                    try {
                        result.add(
                            (ORBInitializer)Class.forName(class_name).newInstance());
                    } catch (Exception ex) {
                        //
                        // No creation - no usage.
                        //
                    }
                }
            }
        }

        //
        // Now perform the same task on the system properties.
        //
        orb_props = System.getProperties();

        //
        // Step through the properties
        //
        if (orb_props != null) {
            for (Enumeration e = orb_props.propertyNames();
                    e.hasMoreElements();) {
                //
                // Read the property and see if this is an ORBInitializer
                // property.
                //
                String prop_name = (String)e.nextElement();

                if (prop_name.startsWith(
                        PIPerORBStateImpl.ORB_INITIALIZER_PROPERTY_PREFIX)) {
                    //
                    // Parse out the class name we have to instantiate.
                    //
                    String class_name = prop_name.substring(
                                          PIPerORBStateImpl.ORB_INITIALIZER_PROPERTY_PREFIX.length());
                    try {
                        result.add(
                            (ORBInitializer)Class.forName(class_name).newInstance());
                    } catch (Exception ex) {
                        //
                        // No creation - no usage.
                        //
                    }
                }
            }
        }

        return result;
    }

    public boolean in_invocation_context() {

        //
        // Nested requests are not supported.
        //
        return false;

    }

    public void init_complete() {

        //
        // Invoke the post_init method for each ORBInitializer.
        //
        for (Iterator iter = m_orb_initializer_list.iterator();
                iter.hasNext();) {
            // Failures are logged and the loop goes on, so every initializer gets post_init.
            try {
                ((ORBInitializer)iter.next()).post_init(m_orb_init_info);
            } catch (Exception e) {
                log_message(
                    201,
                    (short) 16,
                    PIEventMessages.ORBINITIALIZER_THREW_EXCEPTION_MSG,
                    e.toString());
            }
        }

        // The service and the slot repository are finished only after every post_init, so
        // initializers can still register and allocate slots up to that point.
        m_service.init_complete();

        m_thread_context_data_repository.init_complete();

        //
        // Get rid of the orb init info.
        //
        m_orb_init_info = null;

    }

    final IORManager ior_manager() {
        return m_ior_manager;
    }

    //
    // Default logging methods...
    //
    protected final void log_message(int id, short subsystem, String detail) {

        // Subsystem is a bit mask, and a message is reported only if its bit is set in the current
        // filter. With filter 0 no Any values are built.
        if ((m_subsystem_filter & subsystem) != 0) {
            report_message(id, subsystem, detail,
                           PIPerORBStateImpl.NO_EVENT_PARAMS);
        }

    }

    protected final void log_message(int id, short subsystem, String detail,
                                     int d1) {

        if ((m_subsystem_filter & subsystem) != 0) {

            Any   any_value_list[] = new Any[1];
            any_value_list[0] = m_orb.create_any();
            any_value_list[0].insert_long(d1);

            report_message(id, subsystem, detail, any_value_list);
        }

    }

    protected final void log_message(int id, short subsystem, String detail,
                                     String d1) {

        if ((m_subsystem_filter & subsystem) != 0) {

            Any   any_value_list[] = new Any[1];
            any_value_list[0] = m_orb.create_any();
            any_value_list[0].insert_string(d1);

            report_message(id, subsystem, detail, any_value_list);
        }

    }

    protected final void log_message(int id, short subsystem, String detail,
                                     String d1, int d2) {

        if ((m_subsystem_filter & subsystem) != 0) {

            Any   any_value_list[] = new Any[2];
            any_value_list[0] = m_orb.create_any();
            any_value_list[0].insert_string(d1);
            any_value_list[1] = m_orb.create_any();
            any_value_list[1].insert_long(d2);

            report_message(id, subsystem, detail, any_value_list);
        }

    }

    protected final void log_message(int id, short subsystem, String detail,
                                     String d1, String d2) {

        if ((m_subsystem_filter & subsystem) != 0) {

            Any   any_value_list[] = new Any[2];
            any_value_list[0] = m_orb.create_any();
            any_value_list[0].insert_string(d1);
            any_value_list[1] = m_orb.create_any();
            any_value_list[1].insert_string(d2);

            report_message(id, subsystem, detail, any_value_list);
        }

    }

    final ORB orb() {
        return m_orb;
    }

    private void report_message(int id, short subsystem, String detail,
                                Any[] any_value_list) {
        m_event_log.report_message(
            "IT_PORTABLE_INTERCEPTOR",
            id,
            subsystem,
            detail,
            any_value_list);
    }

    final int request_id() {
        // Requests draw ids from one counter, so ids stay unique across threads of this ORB.
        return sm_master_request_id.increment();
    }

    final PIServiceImpl service() {
        return m_service;
    }

    //
    // Remove the client interceptor factories from the ORB
    // and the PI service from the IOR Manager.
    //
    public void shutdown_client() {
        //
        // Remove all the Binding Factories from the Binding Manager
        //
        for (Iterator e = m_client_interceptor_factory_list.iterator();
                e.hasNext();) {
            // Only factories this state registered are removed; each anonymous factory appears
            // once however many interceptors it holds.
            m_binding_manager.unregister_client_interceptor_factory(
                (ClientInterceptorFactory)e.next());
        }

        //
        // Remove the PI service from the IOR Manager.
        //
        m_ior_manager.unregister_service(m_service);

    }

    public void shutdown_complete() {
        //
        // Remove the FilterObserver.
        //
        m_filter_observer_registration.unregister();

    }

    public void shutdown_server() {
        //
        // Remove all the server Binding Factories from the Binding Manager.
        //
        for (Iterator e = m_server_interceptor_factory_list.iterator();
                e.hasNext();) {
            m_binding_manager.unregister_server_request_interceptor_factory(
                (ServerRequestInterceptorFactory)e.next());
        }

    }

    final PIThreadContextDataRepository thread_context_data_repository() {
        return m_thread_context_data_repository;
    }

    public String toString() {

        return "PIPerORBStateImpl for ORB - " + m_orb.toString();

    }

    //
    // Helper class to receive updates on the log filter for PI
    // messages.
    //
    private static class FilterObserverImpl
        extends LocalObject
        implements FilterObserver {

        private final PIPerORBStateImpl per_orb_state;

        FilterObserverImpl(PIPerORBStateImpl orb_state) {
            per_orb_state = orb_state;
        }

        public void notify_change(String subsystem, short filter) {
            // Written from the logging callback; the field is volatile so readers see the change.
            per_orb_state.m_subsystem_filter = filter;
        }

    }

}
