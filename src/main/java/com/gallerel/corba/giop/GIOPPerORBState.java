package com.gallerel.corba.giop;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationHelper;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactory;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactoryHelper;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.IORManagerHelper;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_Logging.EventLogHelper;
import com.gallerel.corba.IT_Logging.FilterObserver;
import com.gallerel.corba.IT_Logging.FilterObserverRegistration;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueueHelper;
import com.gallerel.corba.OrbixWeb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;

/**
 * per-ORB state of the GIOP plugin
 */
class GIOPPerORBState
    extends LocalObject
    implements PerORBState
{
    //
    //  default values used when the configuration does not supply one.
    //

    private static final String[] DEFAULT_MESSAGE_SERVER_BINDING_LIST =
    {
        "GIOP"
    };
    private static final boolean DEFAULT_SEND_LOCATE_REQUEST = true;
    private static final boolean DEFAULT_SEND_PRINCIPAL = false;
    private static final boolean DEFAULT_RETRIEVE_USER_NAME_UPFRONT = true;
    private static final byte[] DEFAULT_REQUESTING_PRINCIPAL = "nobody".getBytes();
    private static final boolean DEFAULT_NEGOTIATE_TRANSMISSION_CODESET = true;
    private static final boolean DEFAULT_ALLOW_WCHAR_TYPES_IN_1_0 = false;
    private static final boolean DEFAULT_ALLOW_FIXED_TYPES_IN_1_0 = false;
    private static final boolean DEFAULT_ALLOW_VALUE_TYPES_IN_1_1 = false;


    GIOPPerORBState(
        ORB                 p_orb)
    {
        // set the orb
        m_orb = p_orb;
        // set the binding manager
        try
        {
            m_binding_manager = BindingManagerHelper.narrow(
                m_orb.resolve_initial_references("IT_BindingManager"));
        }
        catch (InvalidName ex1)
        {
        }
        catch (SystemException ex)
        {
        }
        // set the IOR manager
        try
        {
            m_ior_manager = IORManagerHelper.narrow(
                m_orb.resolve_initial_references("IT_IORManager"));
        }
        catch (InvalidName ex1)
        {
        }
        catch (SystemException ex)
        {
        }
        // get the work queue
        try
        {
            m_work_queue = WorkQueueHelper.narrow(
                m_orb.resolve_initial_references("IT_MultipleThreadWorkQueue"));
        }
        catch (InvalidName ex1)
        {
        }
        catch (SystemException ex)
        {
        }
        // get the client code set component factory, if present
        ComponentFactory factory =
            m_ior_manager.find_component_factory(1);
        // Component id 1 is the code set component; if the registered factory is not a
        // CodeSetComponentFactory the narrow throws BAD_PARAM and m_codeset_component_factory
        // stays null, so callers of codeset_component_factory() must allow for null.
        try
        {
            m_codeset_component_factory =
                CodeSetComponentFactoryHelper.narrow(factory);
        }
        catch (BAD_PARAM p2)
        {
            // not present
        }
        // set the configuration
        try
        {
            m_config = ConfigurationHelper.narrow(
                m_orb.resolve_initial_references("IT_Configuration"));
        }
        catch (InvalidName ex1)
        {
        }
        catch (SystemException ex)
        {
        }
        try
        {
            m_event_log = EventLogHelper.narrow(
                m_orb.resolve_initial_references("IT_EventLog"));
        }
        catch (InvalidName ex1)
        {
        }
        catch (SystemException ex)
        {
        }
        // The filter must be read before the first log_message call, since every log_message
        // overload tests it and an unset filter of 0 would silently drop all events.
        m_subsystem_filter = m_event_log.get_filter("IT_GIOP");
        // The observer keeps m_subsystem_filter current when the "IT_GIOP" filter changes at run
        // time; the registration is kept so shutdown_complete() can undo it.
        m_filter_observer_registration = m_event_log.register_filter_observer(
            "IT_GIOP",
            new FilterObserverImpl(this));
        log_message(
            208,
            (short) 2,
            GIOPEventMessages.GIOP_PLUGIN_LOADING_MSG,
            OrbixWeb.ORB(m_orb).it_orb_id());
        // create request writers indexed by GIOP minor version:
        // 0 and 1: GIOP_1_0 and GIOP_1_1 (shared instance)
        // 2: GIOP_1_2
        m_request_writers = new GIOPRequestWriter[3];
        m_request_writers[0] = new GIOP_1_0_RequestWriterImpl(this);
        // Slots 0 and 1 hold the same object, so GIOP 1.0 and 1.1 requests share one writer and
        // any state it keeps; index 2 is the only separate one.
        m_request_writers[1] = m_request_writers[0];
        m_request_writers[2] = new GIOP_1_2_RequestWriterImpl(this);
        // create request processors indexed by GIOP minor version:
        // 0 and 1: GIOP_1_0 and GIOP_1_1 (shared instance)
        // 2: GIOP_1_2
        m_request_processors = new GIOPRequestProcessor[3];
        m_request_processors[0] = new GIOP_1_0_RequestProcessorImpl(this);
        m_request_processors[1] = m_request_processors[0];
        m_request_processors[2] = new GIOP_1_2_RequestProcessorImpl(this);
        // create locate request writers indexed by GIOP minor version:
        // 0 and 1: GIOP_1_0 and GIOP_1_1 (shared instance)
        // 2: GIOP_1_2
        m_locate_request_writers = new GIOPLocateRequestWriter[3];
        m_locate_request_writers[0] = new GIOP_1_0_LocateRequestWriterImpl(this);
        m_locate_request_writers[1] = m_locate_request_writers[0];
        m_locate_request_writers[2] = new GIOP_1_2_LocateRequestWriterImpl(this);
        // create locate request processors indexed by GIOP minor version:
        // 0 and 1: GIOP_1_0 and GIOP_1_1 (shared instance)
        // 2: GIOP_1_2
        m_locate_request_processors = new GIOPRequestProcessor[3];
        m_locate_request_processors[0] = new GIOP_1_0_LocateRequestProcessorImpl(this);
        m_locate_request_processors[1] = m_locate_request_processors[0];
        m_locate_request_processors[2] = new GIOP_1_2_LocateRequestProcessorImpl(this);
        // create reply processors indexed by GIOP minor version:
        // 0 and 1: GIOP_1_0 and GIOP_1_1 (shared instance)
        // 2: GIOP_1_2
        m_reply_processors = new GIOPReplyProcessor[3];
        m_reply_processors[0] = new GIOP_1_0_ReplyProcessorImpl(this);
        m_reply_processors[1] = m_reply_processors[0];
        m_reply_processors[2] = new GIOP_1_2_ReplyProcessorImpl(this);
        // create locate reply processors indexed by GIOP minor version:
        // 0 and 1: GIOP_1_0 and GIOP_1_1 (shared instance)
        // 2: GIOP_1_2
        m_locate_reply_processors = new GIOPReplyProcessor[3];
        m_locate_reply_processors[0] = new GIOP_1_0_LocateReplyProcessorImpl(this);
        m_locate_reply_processors[1] = m_locate_reply_processors[0];
        m_locate_reply_processors[2] = new GIOP_1_2_LocateReplyProcessorImpl(this);
        // create code set service context factory
        m_codeset_service_context_factory = new GIOPCodeSetServiceContextFactory(m_orb);
        // load the configuration
        load_configuration();
        // set up the client interceptor components and register factory
        m_interceptor_factory = new GIOPClientInterceptorFactoryImpl(this);
        // Registration comes last so the binding manager can only reach this state once every
        // field it may use has been set.
        m_binding_manager.register_client_interceptor_factory(m_interceptor_factory);
        // set up the server interceptor components and register factory
        m_server_factory_manager = new GIOPServerFactoryManagerImpl(this);
        // The same interceptor factory object goes to both the binding manager and the server
        // factory manager; shutdown_client() removes it from both.
        m_server_factory_manager.register_factory(m_interceptor_factory);
    }


    /**
     * attribute to allow fixed types in GIOP 1.0
     *
     * @return allow fixed
     */
    final boolean allow_fixed_types_in_1_0()
    {
        return m_allow_fixed_types_in_1_0;
    }


    /**
     * attribute to allow valuetypes in GIOP 1.1
     *
     * @return allow values in 1.1
     */
    final boolean allow_value_types_in_1_1()
    {
        return m_allow_value_types_in_1_1;
    }


    /**
     * attribute to allow use of wchar types in GIOP 1.0
     *
     * @return allow
     */
    final boolean allow_wchar_types_in_1_0()
    {
        return m_allow_wchar_types_in_1_0;
    }


    /**
     * accessor to binding manager
     *
     * @return binding manager
     */
    final BindingManager binding_manager()
    {
        return m_binding_manager;
    }


    /**
     * code set component factory
     *
     * @return code set component factory
     */
    final CodeSetComponentFactory codeset_component_factory()
    {
        return m_codeset_component_factory;
    }


    /**
     * return the code set service context factory
     *
     * @return code set service context factory
     */
    final GIOPCodeSetServiceContextFactory codeset_service_context_factory()
    {
        return m_codeset_service_context_factory;
    }


    /**
     * return the principal registered with the thread context if
     * there is one, otherwise the local user name
     *
     * @param ptc thread context
     * @return principal name
     */
    private byte[] get_requesting_principal(
        ThreadContext ptc)
    {
        // A principal set on the thread context wins; otherwise the JVM user name is used, and
        // "nobody" only if reading that property throws.
        byte[] requesting_principal = null;

        if (ptc != null)
        {
            requesting_principal = GIOPPrincipalContext.requesting_principal(ptc);
        }

        if (requesting_principal == null)
        {
            try
            {
                // getProperty may return null or be refused by a security manager; either way the
                // resulting exception falls through to the default below.
                requesting_principal = System.getProperty("user.name").getBytes();
            }
            catch (Exception ex5)
            {
                requesting_principal = DEFAULT_REQUESTING_PRINCIPAL;
            }
        }

        return requesting_principal;
    }


    /**
     * return whether a "real" request of this type is in progress.
     *
     * @return false (dummy method)
     */
    public boolean in_invocation_context()
    {
        return false;
    }


    /**
     * called once ORB initialization is complete; processes the
     * server binding list.
     */
    public void init_complete()
    {
        // Runs after ORB initialization, not in the constructor, because server bindings can only
        // be processed once the ORB has finished starting up.
        m_server_factory_manager.process_server_binding_list();
    }


    /**
     * accessor to IOR manager
     *
     * @return IOR manager
     */
    final IORManager ior_manager()
    {
        return m_ior_manager;
    }


    /**
     * load the configuration
     */
    private void load_configuration()
    {
        //
        //  initialize in case we get exceptions on reading config variables.
        //

        m_message_server_binding_list = DEFAULT_MESSAGE_SERVER_BINDING_LIST;
        m_send_locate_request = DEFAULT_SEND_LOCATE_REQUEST;
        m_send_principal = DEFAULT_SEND_PRINCIPAL;
        m_negotiate_transmission_codeset = DEFAULT_NEGOTIATE_TRANSMISSION_CODESET;
        m_allow_wchar_types_in_1_0 = DEFAULT_ALLOW_WCHAR_TYPES_IN_1_0;
        m_allow_fixed_types_in_1_0 = DEFAULT_ALLOW_FIXED_TYPES_IN_1_0;
        m_allow_value_types_in_1_1 = DEFAULT_ALLOW_VALUE_TYPES_IN_1_1;

        //
        //  message server binding list
        //

        String ncarray[] = null;
        ConfigListHolder nch = new ConfigListHolder();

        try
        {
            // get_list returns false when the key is missing; the list is then left at the default
            // and the ignored key is logged with the default's first entry.
            if (m_config.get_list("plugins:giop:message_server_binding_list", nch))
            {
                ncarray = nch.value;
                m_message_server_binding_list = ncarray;
                for (int j = 0; j < m_message_server_binding_list.length; j++)
                {
                }
            }
            else
            {
                log_message(
                    101,
                    (short) 4,
                    GIOPEventMessages.CONFIG_VALUE_IGNORED_MSG,
                    "plugins:giop:message_server_binding_list",
                    DEFAULT_MESSAGE_SERVER_BINDING_LIST[0]);

                for (int j = 0; j < m_message_server_binding_list.length; j++)
                {
                }
            }

        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        //
        //  flag signifying whether to send locate requests
        //

        BooleanHolder b = new BooleanHolder();

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:send_locate_request", b))
            {
                m_send_locate_request = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        //
        //  flag signifying whether to send principal
        //

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:send_principal", b))
            {
                m_send_principal = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        //
        //  flag signifying whether to retrieve the user name once up front
        //

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:retrieve_user_name_upfront", b))
            {
                // There is no prior default assignment for this flag, so when the key is absent it
                // keeps the field's Java default of false, not DEFAULT_RETRIEVE_USER_NAME_UPFRONT.
                m_retrieve_user_name_upfront = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        // This must follow the reads of both flags; the principal is cached only when it will be
        // sent, and with a null thread context it resolves to the user name or "nobody".
        if (m_send_principal && m_retrieve_user_name_upfront)
        {
            m_requesting_principal = get_requesting_principal(null);
        }

        //
        //  flag signifying whether to allow dynamic character set negotiation
        //

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:negotiate_transmission_codeset", b))
            {
                m_negotiate_transmission_codeset = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        //
        //  flag signifying whether to allow (illegal) wchar types in GIOP1.0
        //

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:allow_wchar_types_in_1_0", b))
            {
                m_allow_wchar_types_in_1_0 = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        //
        //  flag signifying whether to allow (illegal) fixed types in GIOP1.0
        //

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:allow_fixed_types_in_1_0", b))
            {
                m_allow_fixed_types_in_1_0 = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }

        //
        //  flag signifying whether to allow valuetypes in GIOP1.1
        //

        try
        {
            if (m_config.get_boolean("policies:giop:interop_policy:allow_value_types_in_1_1", b))
            {
                m_allow_value_types_in_1_1 = b.value;
            }
        }
        catch (TypeMismatch ex10)
        {
            // ignore exceptions
        }
        catch (SystemException ex6)
        {
            // ignore exceptions
        }
    }


    /**
     * locate reply processor accessor
     *
     * @return locate reply processors indexed by GIOP minor version
     */
    final GIOPReplyProcessor[] locate_reply_processors()
    {
        return m_locate_reply_processors;
    }


    /**
     * locate request processor accessor
     *
     * @return locate request processors indexed by GIOP minor version
     */
    final GIOPRequestProcessor[] locate_request_processors()
    {
        return m_locate_request_processors;
    }


    /**
     * locate request writer accessor
     *
     * @return locate request writers indexed by GIOP minor version
     */
    final GIOPLocateRequestWriter[] locate_request_writers()
    {
        return m_locate_request_writers;
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name)
    {
        // An event is reported only when its severity bit is set in the current filter, and the
        // Any parameters are built only in that case to keep disabled logging cheap.
        if ((m_subsystem_filter & filter) != 0)
        {
            report_message(id, filter, message_name, NO_EVENT_PARAMS);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     int param_0)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[1];
            params[0] = m_orb.create_any();
            params[0].insert_long(param_0);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     int param_0,
                                     int param_1,
                                     int param_2,
                                     int param_3)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[4];
            params[0] = m_orb.create_any();
            params[0].insert_long(param_0);
            params[1] = m_orb.create_any();
            params[1].insert_long(param_1);
            params[2] = m_orb.create_any();
            params[2].insert_long(param_2);
            params[3] = m_orb.create_any();
            params[3].insert_long(param_3);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     String param_0)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[1];
            params[0] = m_orb.create_any();
            params[0].insert_string(param_0);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     String param_0,
                                     int param_1)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[2];
            params[0] = m_orb.create_any();
            params[0].insert_string(param_0);
            params[1] = m_orb.create_any();
            params[1].insert_long(param_1);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     String param_0,
                                     int param_1,
                                     int param_2)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[3];
            params[0] = m_orb.create_any();
            params[0].insert_string(param_0);
            params[1] = m_orb.create_any();
            params[1].insert_long(param_1);
            params[2] = m_orb.create_any();
            params[2].insert_long(param_2);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     String param_0,
                                     String param_1)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[2];
            params[0] = m_orb.create_any();
            params[0].insert_string(param_0);
            params[1] = m_orb.create_any();
            params[1].insert_string(param_1);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     String param_0,
                                     String param_1,
                                     String param_2,
                                     int param_3)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[4];
            params[0] = m_orb.create_any();
            params[0].insert_string(param_0);
            params[1] = m_orb.create_any();
            params[1].insert_string(param_1);
            params[2] = m_orb.create_any();
            params[2].insert_string(param_2);
            params[3] = m_orb.create_any();
            params[3].insert_long(param_3);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * log message
     */
    protected final void log_message(int id,
                                     short filter,
                                     String message_name,
                                     short param_0,
                                     String param_1,
                                     int param_2)
    {
        if ((m_subsystem_filter & filter) != 0)
        {
            Any[] params = new Any[3];
            params[0] = m_orb.create_any();
            params[0].insert_short(param_0);
            params[1] = m_orb.create_any();
            params[1].insert_string(param_1);
            params[2] = m_orb.create_any();
            params[2].insert_long(param_2);
            report_message(id, filter, message_name, params);
        }
    }


    /**
     * m_message_server_binding_list accessor
     *
     * @return the message server binding list
     */
    final String[] message_server_binding_list()
    {
        return m_message_server_binding_list;
    }


    /**
     * m_negotiate_transmission_codeset accessor
     *
     * @return true if should do negotiation
     */
    final boolean negotiate_transmission_codeset()
    {
        return m_negotiate_transmission_codeset;
    }


    /**
     * orb accessor
     *
     * @return orb
     */
    final ORB orb()
    {
        return m_orb;
    }


    /**
     * reply processor accessor
     *
     * @return reply processors indexed by GIOP minor version
     */
    final GIOPReplyProcessor[] reply_processors()
    {
        return m_reply_processors;
    }


    /**
     * reports a message to the event log
     *
     * @param id the log message ID
     * @param severity the message severity
     * @param sym_name the log message symbolic name
     * @param parms the parameters to substitute
     */
    private void report_message(int id,
                                short severity,
                                String sym_name,
                                Any parms[])
    {
        m_event_log.report_message("IT_GIOP", id, severity, sym_name, parms);
    }


    /**
     * request processor accessor
     *
     * @return request processors indexed by GIOP minor version
     */
    final GIOPRequestProcessor[] request_processors()
    {
        return m_request_processors;
    }


    /**
     * request writer accessor
     *
     * @return request writers indexed by GIOP minor version
     */
    final GIOPRequestWriter[] request_writers()
    {
        return m_request_writers;
    }


    /**
     * return the requesting_principal - the one retrieved up front if
     * so configured, otherwise looked up from the thread context
     *
     * @param c thread context
     * @return principal
     */
    final byte[] requesting_principal(ThreadContext c)
    {
        byte[] requesting_principal = null;

        // With up-front retrieval enabled but send_principal off, nothing was cached, so this
        // returns null.
        if (m_retrieve_user_name_upfront == true)
        {
            requesting_principal = m_requesting_principal;
        }
        else
        {
            requesting_principal = get_requesting_principal(c);
        }

        return requesting_principal;

    }


    /**
     * send locate accessor
     *
     * @return true if send first
     */
    final boolean send_locate_request()
    {
        return m_send_locate_request;
    }


    /**
     * send principal accessor
     *
     * @return true if send principal
     */
    final boolean send_principal()
    {
        return m_send_principal;
    }


    /**
     * shuts down the client side and unregisters the interceptor factory.
     */
    public void shutdown_client()
    {
        // The factory is shut down before it is unregistered, so no new bindings pick it up while
        // it is stopping.
        m_interceptor_factory.shutdown();
        m_binding_manager.unregister_client_interceptor_factory(m_interceptor_factory);
        m_server_factory_manager.unregister_factory(m_interceptor_factory);
    }


    /**
     * unregisters the log filter observer.
     */
    public void shutdown_complete()
    {
        m_filter_observer_registration.unregister();
    }


    /**
     * nothing to do on server shutdown.
     */
    public void shutdown_server()
    {
    }


    /**
     * utility to stringify an object. Useful for debug purposes.
     *
     * @return stringified object
     */
    public String toString()
    {
        StringBuffer himom = new StringBuffer("GIOPPerORBState for ORB - ");
        himom.append(m_orb.toString());
        return himom.toString();
    }


    /**
     * work_queue accessor
     *
     * @return work queue
     */
    final WorkQueue work_queue()
    {
        return m_work_queue;
    }


    //
    //    INNER CLASS - FilterObserver implementation
    //
    private static class FilterObserverImpl
        extends LocalObject
        implements FilterObserver
    {
        FilterObserverImpl(GIOPPerORBState p_orb_state)
        {
            per_orb_state = p_orb_state;
        }


        public void notify_change(
            String      subsystem_name,
            short       filter)
        {
            // Called from the event log, possibly on another thread; m_subsystem_filter is
            // volatile so the log_message checks see the new value.
            per_orb_state.m_subsystem_filter = filter;
        }


        private final GIOPPerORBState  per_orb_state;
    }


    //
    //  private member data
    //

    // binding manager
    private BindingManager m_binding_manager;
    // ior manager
    private IORManager m_ior_manager;
    // work queue
    private WorkQueue m_work_queue;
    // factory for creating code set components
    private CodeSetComponentFactory m_codeset_component_factory;
    // configuration object
    private Configuration m_config;
    // orb
    private ORB m_orb;
    // subsystem-specific filter
    private volatile short m_subsystem_filter;
    // filter observer registration
    private FilterObserverRegistration m_filter_observer_registration;
    // event log
    private EventLog m_event_log;

    // list of bindings that will result in requests which are accepted by the message server
    private String[] m_message_server_binding_list;
    // the requesting principal
    private byte[] m_requesting_principal;
    // retrieve the requesting principal once at configuration time
    private boolean m_retrieve_user_name_upfront;

    // use GIOP LocateRequest messages
    private boolean m_send_locate_request;
    // send the requesting principal in requests
    private boolean m_send_principal;
    // boolean flag indicating whether GIOP can negotiate transmission code set
    private boolean m_negotiate_transmission_codeset;
    // boolean flag indicating whether (illegal) wchar types should be allowed in GIOP1.0
    private boolean m_allow_wchar_types_in_1_0;
    // boolean flag indicating whether (illegal) fixed types should be allowed in GIOP1.0
    private boolean m_allow_fixed_types_in_1_0;
    // boolean flag indicating whether valuetypes should be allowed in GIOP1.1
    private boolean m_allow_value_types_in_1_1;
    // factory for client interceptors
    private GIOPClientInterceptorFactoryImpl  m_interceptor_factory;
    // factory for the server inceptors
    private GIOPServerFactoryManagerImpl  m_server_factory_manager;
    // array of request writers by version number
    private GIOPRequestWriter[]  m_request_writers;
    // array of request processors by version number
    private GIOPRequestProcessor[]  m_request_processors;
    // array of locate request writers by version number
    private GIOPLocateRequestWriter[]  m_locate_request_writers;
    // array of locate request processors by version number
    private GIOPRequestProcessor[]  m_locate_request_processors;
    // array of reply processors by version number
    private GIOPReplyProcessor[]  m_reply_processors;
    // array of locate reply processors by version number
    private GIOPReplyProcessor[]  m_locate_reply_processors;
    // factory to create code set service contexts
    private GIOPCodeSetServiceContextFactory  m_codeset_service_context_factory;

    //
    //  static member data
    //

    // an empty Any array
    private static final Any[] NO_EVENT_PARAMS =
    {
    };
}
