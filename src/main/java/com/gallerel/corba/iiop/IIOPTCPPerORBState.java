/*
 * Holds the per-ORB configuration and collaborators of the IIOP plugin running over the TCP
 * transport. The constructor fetches ORB services and checks that a code-set component factory
 * exists. It then reads each IIOP setting from configuration, falling back to built-in defaults,
 * and builds the segment factory, the client interceptor factory, the IOR service and the two
 * connection managers from those settings. All state is set during construction and afterwards
 * only read through accessors. shutdown_client undoes the constructor's registrations, and
 * shutdown_complete closes the logger.
 */
package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_ATLI_TCP.TCPTransport;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.ClientInterceptorFactory;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_GIOP.ServerFactoryManager;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactory;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactoryHelper;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.Service;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.OrbixWeb;
import com.gallerel.corba.util.OrbServicesUtility;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.IOP.TAG_CODE_SETS;

public class IIOPTCPPerORBState extends LocalObject implements IIOPPerORBState, PerORBState {
    /**
     * Default for m_buffer_size, 4096 bytes. It is kept when the configured value is missing,
     * unreadable or below MIN_BUFFER_SIZE.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    /**
     * Lower bound for the buffer settings: a default buffer size must be at least this, and a max
     * buffer size must be strictly greater.
     */
    private static final int MIN_BUFFER_SIZE = 80;
    /**
     * Kept as the max buffer size when no usable max is configured; in that case m_buffer_size is
     * never compared against it.
     */
    private static final int DEFAULT_MAX_BUFFER_SIZE = -1;
    private static final boolean DEFAULT_PUBLISH_HOSTNAME = false;
    /**
     * Equals what the server switch assigns for version 1.2, so the default and the fallback for
     * rejected versions agree.
     */
    private static final int DEFAULT_SERVER_VERSION_POLICY = 258;
    private static final int DEFAULT_CLIENT_VERSION_POLICY = 258;
    private static final boolean DEFAULT_NO_DELAY = false;
    private static final int DEFAULT_SEND_BUFFER_SIZE = 0;
    private static final int DEFAULT_RECV_BUFFER_SIZE = 0;
    private static final int DEFAULT_CONNECTION_ATTEMPTS = 5;
    private static final int DEFAULT_CONNECTION_RETRY_DELAY = 2000;
    /**
     * Sentinel for "no limit". The hard-limit logic tests for it to tell whether a soft limit was
     * ever configured.
     */
    private static final int UNLIMITED_CONNECTIONS = Integer.MAX_VALUE;
    /**
     * Limits below this are ignored and do not turn on connection management.
     */
    private static final int MINIMUM_LIMIT = 1;
    private static final int DEFAULT_INCOMING_HARD_LIMIT = UNLIMITED_CONNECTIONS;
    private static final int DEFAULT_INCOMING_SOFT_LIMIT = UNLIMITED_CONNECTIONS;
    private static final int DEFAULT_OUTGOING_HARD_LIMIT = UNLIMITED_CONNECTIONS;
    private static final int DEFAULT_OUTGOING_SOFT_LIMIT = UNLIMITED_CONNECTIONS;
    private static final boolean DEFAULT_NEGOTIATE_TRANSMISSION_CODESET = true;
    private static final boolean DEFAULT_RECYCLE_SEGMENTS = true;
    private static final int DEFAULT_SEGMENT_PREALLOCATION = 20;
    private static final Any[] NO_EVENT_PARAMS = new Any[0];
    private ORB m_orb;
    private TransportAdapter m_transport_adapter;
    private BindingManager m_binding_manager;
    private IORManager m_ior_manager;
    /**
     * Protected so subclasses overriding register_client_interceptor_factories can assign it. It
     * stays null until that method runs, and shutdown_client relies on it being set.
     */
    protected TransportInterceptorFactory m_interceptor_factory;
    private ServerFactoryManager m_server_factory_manager;
    private Configuration m_config;
    private int m_buffer_size;
    private int m_max_buffer_size;
    private boolean m_publish_hostname;
    private int m_server_version_policy;
    private int m_client_version_policy;
    private boolean m_no_delay;
    private int m_recv_buffer_size;
    private int m_send_buffer_size;
    private String m_local_hostname;
    private String m_local_domain;
    private EventLogger m_logger;
    private int m_connection_attempts;
    private int m_connection_retry_delay;
    private int m_incoming_hard_limit;
    private int m_incoming_soft_limit;
    private int m_outgoing_hard_limit;
    private int m_outgoing_soft_limit;
    /**
     * Both flags start false and become true when either the soft or the hard limit key for that
     * direction is read with a usable value; they decide which ConnectionManager type gets built.
     */
    private boolean m_in_connection_management_enabled;
    private boolean m_out_connection_management_enabled;
    private ConnectionManager m_server_connection_manager;
    private ConnectionManager m_client_connection_manager;
    private CodeSetComponentFactory m_codeset_component_factory;
    private boolean m_negotiate_transmission_codeset;
    private IIOPProfileIteratorFactory m_iiop_profile_iterator_factory;
    private IIOPSegmentFactory m_segment_factory;
    private boolean m_recycle_segments;
    private int m_segment_preallocation;
    private Service m_service;

    /**
     * Blocks construction without an ORB, since every field depends on services looked up from it.
     */
    private IIOPTCPPerORBState() {}

    /**
     * Calls the overridable create_* and register_* methods, so an override runs before any
     * subclass field initialisers and must not depend on them. Order matters: m_orb comes before
     * create_transport_adapter and create_event_logger; m_config and m_logger come before
     * load_configuration and log_message; the settings come before the connection managers that
     * read the limits and enable flags.
     */
    protected IIOPTCPPerORBState( ORB orb ) {
            
        m_orb = orb;

        m_transport_adapter = create_transport_adapter();

        m_binding_manager = OrbServicesUtility.get_binding_manager( m_orb );
            
        m_ior_manager = OrbServicesUtility.get_ior_manager( m_orb );

        m_server_factory_manager = OrbServicesUtility.get_giop_server_factory_manager( m_orb );

        m_config = OrbServicesUtility.get_configuration( m_orb );

        m_logger = create_event_logger();

        // The IOR manager is asked for the factory registered under the code sets component tag,
        // which must be a CodeSetComponentFactory for the plugin to start.
        ComponentFactory component_factory =
            m_ior_manager.find_component_factory( TAG_CODE_SETS.value );

        // A factory of another type makes narrow throw BAD_PARAM. Swallowing it leaves the field
        // null, so the single check below covers both the missing case and the wrong-typed case.
        try {
            m_codeset_component_factory =
                        CodeSetComponentFactoryHelper.narrow( component_factory );
        } catch( BAD_PARAM ex ) {
            // fall through
        }

        // Construction fails here with INITIALIZE before any configuration is read or anything is
        // registered, so there is nothing to undo.
        if( m_codeset_component_factory == null ) {
            throw new INITIALIZE( IIOPExceptionMessages.CANT_FIND_IT_IOR_MESSAGE,
                                  1230242560,
                                  CompletionStatus.COMPLETED_NO );
        }

        log_message( 208,
                     (short) 2,
                     IIOPEventMessages.IIOP_PLUGIN_LOADING_MSG,
                     OrbixWeb.ORB( m_orb ).it_orb_id() );

        // Must precede everything below it, because the segment factory, the IOR service and the
        // connection managers are given this object or the loaded limits.
        load_configuration();

        // Built only after load_configuration, so any accessor reachable through this already
        // returns configured values.
        m_segment_factory = new IIOPSegmentFactory( this );

        register_client_interceptor_factories();

        m_service = create_ior_service();

        // Registered here and removed again only in shutdown_client.
        m_ior_manager.register_service( m_service );

        m_server_connection_manager = create_server_connection_manager();

        m_client_connection_manager = create_client_connection_manager();

        m_iiop_profile_iterator_factory = create_iiop_profile_iterator_factory();
    }

    public final BindingManager binding_manager() {
        return m_binding_manager;
    }

    public final ConnectionManager client_connection_manager() {
        return m_client_connection_manager;
    }

    public final int client_version_policy() {
        return m_client_version_policy;
    }

    public final CodeSetComponentFactory codeset_component_factory() {
        return m_codeset_component_factory;
    }

    public final Configuration configuration() {
        return m_config;
    }

    public final int connection_attempts() {
        return m_connection_attempts;
    }

    /**
     * Already scaled by 1000 from the configured number, like the 2000 default.
     */
    public final int connection_retry_delay() {
        return m_connection_retry_delay;
    }

    /**
     * Builds the manager for outgoing connections. It is an ActiveConnectionManager enforcing the
     * outgoing limits when either outgoing limit key was configured, and otherwise one with no
     * limits. It runs inside the constructor after load_configuration.
     */
    protected ConnectionManager create_client_connection_manager() {

        ConnectionManager mgr;

        if( m_out_connection_management_enabled == true ) {
            mgr = new ActiveConnectionManager( m_outgoing_hard_limit, m_outgoing_soft_limit );
        } else {
            mgr = new UnlimitedConnectionManager();
        }

        return mgr;
    }

    /**
     * Wraps the ORB's event log in an IIOPEventLogger, and every log_message overload forwards to
     * the result.
     */
    protected EventLogger create_event_logger() {

        EventLog iona_log = OrbServicesUtility.get_event_log( m_orb );

        EventLogger event_logger = new IIOPEventLogger( iona_log, m_orb );

        return event_logger;
    }
        
    protected IIOPProfileIteratorFactory create_iiop_profile_iterator_factory() {
        return new IIOPProfileIteratorFactory();
    }
        
    protected Service create_ior_service() {
        return new IIOPServiceImpl( this );
    }

    /**
     * Same choice as create_client_connection_manager, but for accepted connections, using the
     * incoming flag and limits.
     */
    protected ConnectionManager create_server_connection_manager() {

        ConnectionManager mgr;

        if( m_in_connection_management_enabled == true ) {
            mgr = new ActiveConnectionManager( m_incoming_hard_limit, m_incoming_soft_limit );
        } else {
            mgr = new UnlimitedConnectionManager();
        }

        return mgr;
    }
        
    /**
     * Runs before m_config and m_logger are set, so an override can use only m_orb.
     */
    protected TransportAdapter create_transport_adapter() {
            
        TCPTransport tcp_transport = OrbServicesUtility.get_atli_tcp_transport( m_orb );
            
        TransportAdapter transport_adapter =
            new TCPTransportAdapter( tcp_transport );

        return transport_adapter;
    }

    /**
     * A multiple of 8 unless it was shrunk to a max buffer size.
     */
    public final int default_buffer_size() {
        return m_buffer_size;
    }

    public final IIOPProfileIteratorFactory iiop_profile_iterator_factory() {
        return m_iiop_profile_iterator_factory;
    }

    /**
     * Always false for this class.
     */
    public boolean in_invocation_context() {
        return false;
    }
        
    public final int incoming_hard_limit() {
        return m_incoming_hard_limit;
    }
        
    public final int incoming_soft_limit() {
        return m_incoming_soft_limit;
    }

    public void init_complete() {
        // Nothing to do.
    }

    public final IORManager ior_manager() {
        return m_ior_manager;
    }

    /**
     * Resets each setting to its default, then reads each key in its own try block. A TypeMismatch
     * or CORBA SystemException on one key therefore keeps that key's default without affecting the
     * others. A value is used only when the getter returns true, so the holders shared between
     * keys never carry over a value from an earlier read. m_local_hostname and m_local_domain have
     * no default and stay null when unset.
     */
    private void load_configuration() {

        m_buffer_size = DEFAULT_BUFFER_SIZE;

        m_max_buffer_size = DEFAULT_MAX_BUFFER_SIZE;

        m_publish_hostname = DEFAULT_PUBLISH_HOSTNAME;

        m_server_version_policy = DEFAULT_SERVER_VERSION_POLICY;

        m_client_version_policy = DEFAULT_CLIENT_VERSION_POLICY;

        m_no_delay = DEFAULT_NO_DELAY;

        m_send_buffer_size = DEFAULT_SEND_BUFFER_SIZE;

        m_recv_buffer_size = DEFAULT_RECV_BUFFER_SIZE;

        m_connection_attempts = DEFAULT_CONNECTION_ATTEMPTS;

        m_connection_retry_delay = DEFAULT_CONNECTION_RETRY_DELAY;

        m_incoming_hard_limit = DEFAULT_INCOMING_HARD_LIMIT;

        m_incoming_soft_limit = DEFAULT_INCOMING_SOFT_LIMIT;

        m_outgoing_hard_limit = DEFAULT_OUTGOING_HARD_LIMIT;

        m_outgoing_soft_limit = DEFAULT_OUTGOING_SOFT_LIMIT;

        m_negotiate_transmission_codeset = DEFAULT_NEGOTIATE_TRANSMISSION_CODESET;

        m_recycle_segments = DEFAULT_RECYCLE_SEGMENTS;

        m_segment_preallocation = DEFAULT_SEGMENT_PREALLOCATION;

        IntHolder int_holder = new IntHolder();

        try {

            // Values below 80 are ignored. An accepted value has its low three bits cleared, so
            // 1003 becomes 1000. Because 80 is itself a multiple of 8, the result is never below
            // 80.
            if( m_config.get_long("policies:iiop:buffer_sizes_policy:default_buffer_size", int_holder) == true &&
                int_holder.value >= MIN_BUFFER_SIZE ) {

                // Ensure is a multiple of 8.
                int_holder.value = int_holder.value & ~7;

                m_buffer_size = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Read after the default size so the shrink below sees the configured default. With
            // the default 4096 and a max of 2000, the buffer size becomes 2000. A max of 80 or
            // less is ignored and leaves -1.
            if( m_config.get_long("policies:iiop:buffer_sizes_policy:max_buffer_size", int_holder) == true &&
                int_holder.value > MIN_BUFFER_SIZE ) {

                m_max_buffer_size = int_holder.value;

                // Shrink the default buffer size if it exceeds the max buffer size.
                if( m_buffer_size > m_max_buffer_size ) {
                    // The max is not rounded, so the shrunk size takes the max exactly, for
                    // example 1001.
                    m_buffer_size = m_max_buffer_size;
                }
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        BooleanHolder boolean_holder = new BooleanHolder();

        try {

            if( m_config.get_boolean("policies:iiop:server_address_mode_policy:publish_hostname", boolean_holder) == true ) {

                m_publish_hostname = boolean_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        DoubleHolder double_holder = new DoubleHolder();

        try {

            // The double is scaled by 10 and truncated, so both 1.2 and 12 match: 1.2 gives 12 and
            // 12 gives 120, both mapping to 258. Likewise 1.1 or 11 maps to 257. Any unrecognised
            // value also falls back to 258 and logs.
            if( m_config.get_double("policies:iiop:server_version_policy", double_holder) == true ) {

                boolean use_default = false;

                // Version 1.0 is not accepted for the server; it falls back to 1.2 with a warning.
                switch( (int)(double_holder.value * 10) ) {
                    case 10 :
                    case 100 :
                        m_server_version_policy = 258;
                        use_default = true;
                        break;
                    case 11 :
                    case 110 :
                        m_server_version_policy = 257;
                        break;
                    case 12 :
                    case 120 :
                        m_server_version_policy = 258;
                        break;
                    default :
                        m_server_version_policy = 258;
                        use_default = true;
                        break;
                }

                // Only the 1.0 and unrecognised cases set the flag, so valid 1.1 and 1.2 settings
                // log nothing.
                if( use_default == true ) {

                    log_message( 100,
                                 (short) 16,
                                 IIOPEventMessages.CONFIG_VALUE_IGNORED_MSG,
                                 "server_version_policy",
                                 "! ( 1.1 || 1.2 )" );
                }
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Uses the same scaling as the server policy, but the client accepts 1.0 and maps it
            // to 256. Only unrecognised values fall back to 258 and log.
            if( m_config.get_double("policies:iiop:client_version_policy", double_holder) == true ) {

                switch( (int)(double_holder.value * 10) ) {
                    case 10 :
                    case 100 :
                        m_client_version_policy = 256;
                        break;
                    case 11 :
                    case 110 :
                        m_client_version_policy = 257;
                        break;
                    case 12 :
                    case 120 :
                        m_client_version_policy = 258;
                        break;
                    default :
                        m_client_version_policy = 258;

                        log_message( 100,
                                     (short) 16,
                                     IIOPEventMessages.CONFIG_VALUE_IGNORED_MSG,
                                     "client_version_policy",
                                     "! ( 1.0 || 1.1 || 1.2 )" );
                }
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            if( m_config.get_boolean("policies:iiop:tcp_options_policy:no_delay", boolean_holder ) == true ) {
                m_no_delay = boolean_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Stored as read, including zero or negative values; 0 is the default.
            if( m_config.get_long("policies:iiop:tcp_options_policy:send_buffer_size", int_holder) == true ) {
                m_send_buffer_size = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            if( m_config.get_long("policies:iiop:tcp_options_policy:recv_buffer_size", int_holder) == true ) {
                m_recv_buffer_size = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        StringHolder string_holder = new StringHolder();

        try {

            // Overwritten only when the key is present; otherwise the field stays null.
            if( m_config.get_string("policies:iiop:server_address_mode_policy:local_hostname", string_holder) == true ) {
                m_local_hostname = string_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            if( m_config.get_string("policies:iiop:server_address_mode_policy:local_domain", string_holder) == true ) {
                m_local_domain = string_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Zero or negative attempt counts are ignored, leaving 5.
            if( m_config.get_long("policies:iiop:connection_attempts", int_holder) == true &&
                int_holder.value > 0 ) {

                m_connection_attempts = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // The configured number is multiplied by 1000 before storage, so 3 becomes 3000, the
            // same unit as the 2000 default. Negative values are ignored and 0 is accepted.
            if( m_config.get_long("policies:iiop:connection_retry_delay", int_holder) == true &&
                int_holder.value >= 0 ) {

                m_connection_retry_delay = int_holder.value * 1000;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Read before the hard limit because the hard-limit comparison below uses it.
            if( m_config.get_long("plugins:iiop:incoming_connections:soft_limit", int_holder) == true &&
                int_holder.value >= MINIMUM_LIMIT ) {

                m_in_connection_management_enabled = true;

                m_incoming_soft_limit = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // With soft 50 and hard 30, 50 is stored; with soft 50 and hard 80, 80 is stored. If
            // no soft limit was set, the field is still UNLIMITED_CONNECTIONS, so the hard limit
            // is taken as configured while the soft limit stays unlimited.
            if( m_config.get_long("plugins:iiop:incoming_connections:hard_limit", int_holder) == true &&
                int_holder.value >= MINIMUM_LIMIT ) {

                m_in_connection_management_enabled = true;

                // The hard limit is GE any configured soft limit.
                if( int_holder.value > m_incoming_soft_limit ||
                    m_incoming_soft_limit == UNLIMITED_CONNECTIONS ) {
                    m_incoming_hard_limit = int_holder.value;
                } else {
                    m_incoming_hard_limit = m_incoming_soft_limit;
                }
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Outgoing counterpart of the incoming soft limit, read first for the same reason.
            if( m_config.get_long("plugins:iiop:outgoing_connections:soft_limit", int_holder) == true &&
                int_holder.value >= MINIMUM_LIMIT ) {

                m_out_connection_management_enabled = true;

                m_outgoing_soft_limit = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Same comparison as for incoming connections, so soft 10 with hard 5 stores 10.
            if( m_config.get_long("plugins:iiop:outgoing_connections:hard_limit", int_holder) == true &&
                int_holder.value >= MINIMUM_LIMIT ) {

                m_out_connection_management_enabled = true;

                // The hard limit is GE any configured soft limit.
                if( int_holder.value > m_outgoing_soft_limit ||
                    m_outgoing_soft_limit == UNLIMITED_CONNECTIONS ) {
                    m_outgoing_hard_limit = int_holder.value;
                } else {
                    m_outgoing_hard_limit = m_outgoing_soft_limit;
                }
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            if( m_config.get_boolean("policies:giop:interop_policy:negotiate_transmission_codeset", boolean_holder) == true ) {
                m_negotiate_transmission_codeset = boolean_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            if( m_config.get_boolean("plugins:iiop:buffer_pool:recycle_segments", boolean_holder) == true ) {

                m_recycle_segments = boolean_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }

        try {

            // Unlike connection_attempts, zero is accepted here; only negative counts are ignored,
            // leaving 20.
            if( m_config.get_long("plugins:iiop:buffer_pool:segment_preallocation", int_holder) == true &&
                int_holder.value >= 0 ) {

                m_segment_preallocation = int_holder.value;
            }

        } catch( TypeMismatch tm ) {
            // Keep the default.
        } catch( SystemException ex ) {
            // Keep the default.
        }
    }

    /**
     * Null unless the local_domain key was configured.
     */
    public final String local_domain() {
        return m_local_domain;
    }

    public final String local_hostname() {
        return m_local_hostname;
    }

    /**
     * Each overload forwards unchanged to the logger built by create_event_logger. They may be
     * called from the constructor only after m_logger is set.
     */
    public final void log_message( int id, short priority, String message ) {
        m_logger.log_message( id, priority, message );
    }

    public final void log_message( int id,
                                   short priority,
                                   String message,
                                   int value ) {
        m_logger.log_message( id, priority, message, value );
    }

        
    public final void log_message( int id,
                                   short priority,
                                   String message,
                                   String value1 ) {
        m_logger.log_message( id, priority, message, value1 );
    }

    public final void log_message( int id,
                                   short priority,
                                   String message,
                                   String value1,
                                   int value2 ) {
        m_logger.log_message( id, priority, message, value1, value2 );
    }

    public final void log_message( int id,
                                   short priority,
                                   String message,
                                   String value1,
                                   String value2 ) {
        m_logger.log_message( id, priority, message, value1, value2 );
    }

    public final void log_message( int id,
                                   short priority,
                                   String message,
                                   String value1,
                                   String value2,
                                   int value3 ) {
        m_logger.log_message( id, priority, message, value1, value2, value3 );
    }

    /**
     * -1 when no max above 80 was configured.
     */
    public final int max_buffer_size() {
        return m_max_buffer_size;
    }
        
    public final boolean negotiate_transmission_codeset() {
        return m_negotiate_transmission_codeset;
    }

    public final boolean no_delay() {
        return m_no_delay;
    }

    public final ORB orb() {
        return m_orb;
    }
        
    public final int outgoing_hard_limit() {
        return m_outgoing_hard_limit;
    }
        
    public final int outgoing_soft_limit() {
        return m_outgoing_soft_limit;
    }
        
    public final boolean publish_hostname() {
        return m_publish_hostname;
    }
        
    public final int recv_buffer_size() {
        return m_recv_buffer_size;
    }
        
    public final boolean recycle_segments() {
        return m_recycle_segments;
    }
        
    /**
     * The object is stored as a TransportInterceptorFactory but registered as a
     * ClientInterceptorFactory, so it must implement both. The same instance is unregistered in
     * shutdown_client.
     */
    protected void register_client_interceptor_factories() {
            
        m_interceptor_factory = new IIOPClientInterceptorFactoryImpl( this );
            
        m_binding_manager.register_client_interceptor_factory((ClientInterceptorFactory)m_interceptor_factory );
    }

    public final IIOPSegmentFactory segment_factory() {
        return m_segment_factory;
    }

    public final int segment_preallocation() {
        return m_segment_preallocation;
    }
        
    public final int send_buffer_size() {
        return m_send_buffer_size;
    }
        
    public final ConnectionManager server_connection_manager() {
        return m_server_connection_manager;
    }

    public final ServerFactoryManager server_factory_manager() {
        return m_server_factory_manager;
    }

    public final int server_version_policy() {
        return m_server_version_policy;
    }

    /**
     * Reverses the constructor's registrations: the interceptor factory is shut down, then removed
     * from the binding manager, then the IOR service is unregistered. The connection managers and
     * the logger are left alone; shutdown_complete closes the logger.
     */
    public void shutdown_client() {

        m_interceptor_factory.shutdown();

        m_binding_manager.unregister_client_interceptor_factory(
                (ClientInterceptorFactory) m_interceptor_factory );

        m_ior_manager.unregister_service( m_service );
    }

    public void shutdown_complete() {

        shutdown_logger();
    }

    public final void shutdown_logger() {

        m_logger.shutdown_logger();
    }

    public void shutdown_server() {
        // Nothing to do.
    }

    /**
     * Identifies the state by the ORB's own string form.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();

        buffer.append( "IIOPPerORBState for ORB - " );
        buffer.append( m_orb.toString() );

        return buffer.toString();
    }

    public final TransportAdapter transport() {
        return m_transport_adapter;
    }

    /**
     * Returns the same object the binding manager holds as a client interceptor factory.
     */
    public final TransportInterceptorFactory transport_interceptor_factory() {
        return m_interceptor_factory;
    }
}
