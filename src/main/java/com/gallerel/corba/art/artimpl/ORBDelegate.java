/*
 * Implements the working half of an ORB behind an ORBImpl facade: it holds initial references,
 * value factories, loaded plugins, layered configuration repositories, work queues and the URL
 * resolver registry. The constructor registers the core services. set_parameters then builds the
 * configuration from arguments, properties and domain files, loads plugins through init_plugin,
 * creates the queues and resolvers, sets the state to ACTIVE and tells each plugin's per-ORB state
 * that initialization is complete. Most public calls first run check_valid_state, which throws
 * once shutdown or destruction has begun. shutdown and destroy lead to do_shutdown, which stops
 * the services in server, client and completion phases and then drops every held reference.
 */
package com.gallerel.corba.art.artimpl;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;
import com.gallerel.common.misc.StringAndHexUtility;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_Config.ConfigListHolder;
import com.gallerel.corba.IT_Config.ConfigurationPackage.TypeMismatch;
import com.gallerel.corba.IT_ConfigPDK.ConfigPlugIn;
import com.gallerel.corba.IT_ConfigPDK.DomainURL;
import com.gallerel.corba.IT_ConfigPDK.RootConfigScope;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugIn;
import com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage.CreateFailed;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_ORBPlugIn.ORBPlugInHelper;
import com.gallerel.corba.IT_ORBPlugIn.PerORBState;
import com.gallerel.corba.IT_PlugIn.PlugIn;
import com.gallerel.corba.IT_PlugIn.PlugInManager;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.AlreadyRegistered;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.CircularDependency;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.LoadFailed;
import com.gallerel.corba.IT_PlugIn.PlugInManagerPackage.NotRegistered;
import com.gallerel.corba.IT_URL.Registry;
import com.gallerel.corba.IT_URL.RegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_URL.Resolver;
import com.gallerel.corba.IT_URL.ResolverHelper;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueueFactory;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueueOperations;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueue;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueueFactory;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueueOperations;
import com.gallerel.corba.IT_WorkQueue.WorkQueueOperations;
import com.gallerel.corba.art.CoreEventMessages;
import com.gallerel.corba.art.CoreExceptionMessages;
import com.gallerel.corba.art.binding.BindingManagerImpl;
import com.gallerel.corba.art.cdr.OutStreamImpl;
import com.gallerel.corba.art.configuration.art_config_args.DummyArgConfig;
import com.gallerel.corba.art.configuration.art_config_file.DummyBootConfig;
import com.gallerel.corba.art.configuration.config.ConfigurationImpl;
import com.gallerel.corba.art.configuration.config_pdk.DomainURLImpl;
import com.gallerel.corba.art.eventlog.EventLogImpl;
import com.gallerel.corba.art.plugin.PlugInInfo;
import com.gallerel.corba.art.plugin.PlugInManagerImpl;
import com.gallerel.corba.art.streamables.GenericOutputStream;
import com.gallerel.corba.art.streamables.GenericStreamable;
import com.gallerel.corba.art.url.CORBALocResolverImpl;
import com.gallerel.corba.art.url.IORResolverImpl;
import com.gallerel.corba.art.url.ResolverRegistryImpl;

import java.applet.Applet;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.INITIALIZE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NVList;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.PolicyError;
import org.omg.CORBA.Request;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ValueFactory;

public class ORBDelegate extends com.gallerel.corba.art.artimpl.ORBSingleton {

	private static final SynchronizedInt sm_orb_id_num = new SynchronizedInt(0);
	private static final String DOMAIN_VARIABLE_NAME = "domain";
	private static final String DEFAULT_DOMAIN_NAME = "default-domain";
	private static final String ORB_PLUGINS_NAME = "orb_plugins";
	private static final String INITIAL_REF_NAME = "initial_references";
	private static final String PLUGIN_NAME = "plugins";
	private static final String SEPARATOR = ":";
	private static final String ARG_PLUG_IN_NAME = "arg";
	private static final String FILE_PLUG_IN_NAME = "file";
	private static final String CFR_PLUG_IN_NAME = "itconfig";
	/**
	 * Appended to the configured config directory when no domains directory is given; for example,
	 * a config dir of "cfg" on a system using "/" becomes "cfg/domains/".
	 */
	private static final	String DOMAINS_PATH_EXTENSION =
		File.separator + "domains" + File.separator;
	private static final String CONFIG_FILE_EXTENSION = ".cfg";
	private static final Any[] NO_EVENT_PARAMS = new Any[0];
	/**
	 * Order must match the index constants below, because m_orb_properties is a parallel array
	 * that is read and written through those indexes and filled by ORBManager.get_orb_properties
	 * in set_parameters.
	 */
	private static final String ORB_PROPERTY_NAMES[] = {
			"ORBid",
            "ORBname",
            "ORBdomain_name",
            "ORBconfig_domains_dir",
            "ORBconfig_dir",
            "ORBInitRef",
            "ORBDefaultInitRef",
    };
	/**
	 * Indexes into ORB_PROPERTY_NAMES and m_orb_properties; reordering the names array without
	 * these constants would make every property accessor read the wrong value.
	 */
	private static final int ORB_ID = 0;
	private static final int ORB_NAME = 1;
	private static final int ORB_DOMAIN_NAME = 2;
	private static final int ORB_CONFIG_DOMAINS_DIR = 3;
	private static final int ORB_CONFIG_DIR = 4;
	private static final int ORB_INIT_REF = 5;
	private static final int ORB_DEF_INIT_REF = 6;
	// array of static ORB properties
	private String[] m_orb_properties;
	
	// First repository - contains the domain readback from the config files
	private String m_first_domain_drl_string;
	private com.gallerel.corba.IT_ConfigPDK.DomainURL m_first_domain_drl;
	private RootConfigScope m_first_domain_repository;
	// Second repository - contains the resultant domain after importing
	// configuration information
	private String m_real_domain_drl_string;
	/**
	 * Taken from the "domain" configuration variable; when that is absent or names the boot
	 * domain, these two fields alias the first-domain DRL and repository instead.
	 */
	private com.gallerel.corba.IT_ConfigPDK.DomainURL m_real_domain_drl;
	private RootConfigScope m_real_domain_repository;
    
    /**
     * Private copy of the args given to set_parameters, so later changes to the caller's array are
     * not seen here.
     */
    private String m_arguments[];
    private java.util.Properties m_properties;
    private CodecFactoryImpl m_codec_factory;
    private com.gallerel.corba.IT_IOR.IORManager m_ior_manager;
    private BindingManager m_binding_manager;
    private ConfigurationImpl m_config;
    /**
     * Hash of the thread that constructed the delegate; run and perform_work compare the current
     * thread's hash to it and only drive the manual work queue when they match.
     */
    private int m_main_thread_hash;
    /**
     * Manual queue with capacity 128, created in set_parameters; only run, perform_work and
     * work_pending read it.
     */
    private ManualWorkQueue m_work_queue;
    private AutomaticWorkQueue m_auto_queue;
    private AutomaticWorkQueue m_direct_dispatch_queue;
    private AutomaticWorkQueueFactory m_auto_queue_factory;
    private ManualWorkQueueFactory m_manual_queue_factory;
    /**
     * Maps each initial-reference id to a ReferenceInfo; m_visible_references counts only the
     * entries with the visible flag and sizes the array built by list_initial_services.
     */
    private java.util.Hashtable m_reference_table;
    private java.util.Hashtable m_value_factories;
    private SynchronizedInt m_visible_references;
    /**
     * The table finds a plugin's entry by name, while the list keeps load order; do_shutdown walks
     * the list backwards for the server and client phases and forwards for completion.
     */
    private Hashtable m_plugin_table;
    private Vector m_plugin_list;
    /**
     * Read and written mostly under this object's monitor; every change that can end run's wait
     * loop is followed by notifyAll.
     */
    private int m_state;
    private PlugInManager m_plugin_manager;
	private static final int INITIALIZING = 0;
	private static final int ACTIVE = 1;
	private static final int STOPPING = 2;
	private static final int STOPPED = 3;
	private static final int DESTROYING = 4;
	private static final int DESTROYED = 5;
	
	// Event Log reference
	private EventLog m_event_log;
	
	// reference to registry for URL resolvers 
	private Registry m_resolver_registry;
	
	// Reference to Bootstrap Delegator Registry
	private DelegatorRegistryImpl m_delegator_registry;
    
    /**
     * Filled from orb_management:retrieve_existing_orb near the end of set_parameters; false when
     * the variable is not set.
     */
    private boolean m_retrieve_existing_orb;
    /**The Facade ORBImpl for this delegate
     */
    private ORBImpl m_orb_facade;

/**
 * Stores the facade first because each service built here receives it. Then it registers the
 * DynAnyFactory, a CodecFactory holding one codec, the delegator registry, the IOR manager and the
 * binding manager as initial references. The state is already INITIALIZING, so check_valid_state
 * inside it_register_initial_reference passes. Only CodecFactory is registered as visible, so
 * list_initial_services returns just that id at this point.
 */
protected ORBDelegate(ORBImpl orb_facade, String orb_id)   {
    m_orb_facade = orb_facade;
	m_orb_properties = new String[ORB_PROPERTY_NAMES.length];
	
	m_orb_properties[ORB_ID] = orb_id;
    m_visible_references = new SynchronizedInt(0);
    m_plugin_list = new Vector();
    m_plugin_table = new Hashtable(15);
    m_state = INITIALIZING;
    // Records the constructing thread so that only it later runs the manual work queue.
    m_main_thread_hash = Thread.currentThread().hashCode();
    m_reference_table = new Hashtable(15);
    m_value_factories = new Hashtable(15);
    // Ensure that DynAnyFactory is created
    it_register_initial_reference("DynAnyFactory",
       new com.gallerel.corba.art.dynany.DynAnyFactoryImpl(m_orb_facade), false);
    m_codec_factory = new CodecFactoryImpl();
    m_codec_factory.register_codec(
        new org.omg.IOP.Encoding(
            (short)0, (byte)1, (byte)2), 
        new CodecImpl(m_orb_facade));
    it_register_initial_reference("CodecFactory", m_codec_factory, true);
    
    // Get the delegator registry
    m_delegator_registry = new DelegatorRegistryImpl();
    it_register_initial_reference("IT_JavaDelegatorRegistry", m_delegator_registry, false);
    
    m_ior_manager = new com.gallerel.corba.art.ior.IORManagerImpl(m_orb_facade);
    // Register it as an initial reference
    it_register_initial_reference("IT_IORManager", m_ior_manager, false);
    m_binding_manager = new com.gallerel.corba.art.binding.BindingManagerImpl(m_orb_facade);
    it_register_initial_reference("IT_BindingManager", m_binding_manager, false);
    
    // Bootstrap event log, used until the configured one is created
    m_event_log = new com.gallerel.corba.art.eventlog.BootstrapEventLogImpl();
}
    
	/**
	 * Used by object_to_string to turn marshalled octets into the text after "IOR:".
	 */
	private static String bytes2HexString(byte[] b, int len)
	{
		return StringAndHexUtility.bytes2HexString(b, len);
	}
    /**
     * Throws OBJECT_NOT_EXIST in the DESTROYING and DESTROYED states; shutdown calls it too, so
     * shutting down a destroyed ORB fails this way.
     */
    private synchronized void check_destroyed() {
    	if ( m_state != DESTROYED && m_state != DESTROYING)   {
    		return;
    	}
    	throw(new OBJECT_NOT_EXIST(
      				CoreExceptionMessages.THIS_ORB_IS_DESTROYED_MSG,
      				0,
      				CompletionStatus.COMPLETED_NO));
        
    }
    
	/**
	 * Throws BAD_INV_ORDER in the STOPPING and STOPPED states, so calls made after shutdown has
	 * started are refused.
	 */
	private synchronized void check_shutdown()   {
		if( m_state != STOPPED && m_state != STOPPING)   {
			return;
		}
		throw(new BAD_INV_ORDER(CoreExceptionMessages.ORB_IS_SHUTDOWN_MSG
			, 0x4f410004
			, CompletionStatus.COMPLETED_NO));
	}

	/**
	 * The two checks cover disjoint states, so at most one throws. perform_work and work_pending
	 * turn the OBJECT_NOT_EXIST from a destroyed ORB into BAD_INV_ORDER.
	 */
	private synchronized void check_valid_state()   {
		check_shutdown();
		check_destroyed();
	}

	/**
	 * Refuses a waiting shutdown while any loaded plugin reports that the current thread is inside
	 * an invocation. The field is copied first because do_shutdown sets it to null, so the null
	 * check and the loop use the same Vector.
	 */
	private void check_wait_allowed()   {
		Vector plugin_list = m_plugin_list;
		if( plugin_list == null)   {
			return;
		}
		for( int i = plugin_list.size() - 1; i >= 0; i--)   {
			PerORBState pots = ((PlugInInfo)plugin_list.elementAt(i)).per_orb_state();
			if( pots != null && pots.in_invocation_context())   {
				throw(new BAD_INV_ORDER(CoreExceptionMessages.CANT_SHUTDOWN_ORB_IN_CURRENT_REQ_CONTEXT_MSG
					, 0x4f410003
					, CompletionStatus.COMPLETED_NO));
			}
		}
	}

public void connect(org.omg.CORBA.Object obj)   {
    throw(new NO_IMPLEMENT());
}
    
    public org.omg.CORBA.ContextList create_context_list() {
        check_valid_state();        
        return new com.gallerel.corba.art.dii.ContextListImpl();
    }
    
    public org.omg.CORBA.Environment create_environment() {
        check_valid_state();        
        return new com.gallerel.corba.art.dii.EnvironmentImpl();
    }
    
    public org.omg.CORBA.ExceptionList create_exception_list() {
        check_valid_state();        
        return new com.gallerel.corba.art.dii.ExceptionListImpl();
    }
    
    public org.omg.CORBA.NVList create_list(int i) {
        check_valid_state();        
        return new com.gallerel.corba.art.dii.NVListImpl(i);
    }
    
    public org.omg.CORBA.NamedValue create_named_value(String s, Any any, int i) {
        check_valid_state();        
        return new com.gallerel.corba.art.dii.NamedValueImpl(s, any, i, m_orb_facade);
    }
    
    /**
     * Converts each parameter of the operation into a NamedValue whose Any carries only the
     * parameter's type. A null OperationDef returns null instead of throwing.
     */
    public org.omg.CORBA.NVList create_operation_list(org.omg.CORBA.OperationDef od)  {
        check_valid_state();        
        if (od == null) {
            return null;
        }
        org.omg.CORBA.ParameterDescription[] params = ((org.omg.CORBA.OperationDefOperations)od).params();
        int count = params.length;
        NVList list = create_list(count);
        for (int i = 0; i < count; i++)  {
            Any any = create_any();
            any.type(params[i].type);
            // Maps the ParameterMode value to a DII flag by adding one: PARAM_IN 0 gives ARG_IN 1,
            // PARAM_OUT 1 gives ARG_OUT 2, and PARAM_INOUT 2 gives ARG_INOUT 3.
            int flags = params[i].mode.value() + 1;
            list.add_value(params[i].name, any, flags);
        }
        return list;
    }
    
    /**
     * Unlike the other factory methods, this one has no state check, so it still returns a stream
     * after shutdown.
     */
    public org.omg.CORBA.portable.OutputStream create_output_stream() {        
        GenericStreamable streamable = new GenericStreamable(m_orb_facade);
        return new GenericOutputStream(streamable);
    }

    /**
     * The binding manager interprets the policy type and data and may throw PolicyError for types
     * it does not know.
     */
    public org.omg.CORBA.Policy create_policy( int policy_type, Any policy_data) throws PolicyError {
        check_valid_state();        
        return m_binding_manager.get_policy(policy_type, policy_data);
    }
    
    /**
     * shutdown(true) is a no-op unless the ORB is ACTIVE or INITIALIZING. The state is still forced to DESTROYED,
     * and waiters in run() are woken so they can return.
     */
    public void destroy() {	    
        // Because shutdown starts with check_destroyed, a second destroy throws OBJECT_NOT_EXIST
        // before the state is set again.
        shutdown(true);        
        synchronized (this) {
            m_state = DESTROYED;
            notifyAll();
        }
    }
    
    public void disconnect(org.omg.CORBA.Object object) {
        throw(new org.omg.CORBA.NO_IMPLEMENT());
    }
    
    /**
     * Teardown, reached from shutdown either directly or through ShutdownThread. The binding
     * manager, event log and plugin per-ORB states are shut down as servers, with plugins in
     * reverse load order, and then as clients in the same order. The work queues are shut down
     * next, then the IOR manager, and then every component's completion phase runs. Only after
     * that is the state set to STOPPED, the delegate unregistered from ORBManager and all fields
     * cleared.
     */
    void do_shutdown(boolean wait_for_completion) {
    	// Logged first, while the event log is still running.
    	report_message(101, (short)1,
                        CoreEventMessages.ORB_SHUTDOWN_MSG,
                        it_orb_id());
        if (m_binding_manager != null) {
            m_binding_manager.shutdown_server();
        }                 
        if (m_event_log != null) {
            m_event_log.shutdown_server();
        }                 
    	PerORBState pots = null;
        for( int i = m_plugin_list.size() - 1; i >= 0; i--) {
            pots = ((PlugInInfo)m_plugin_list.elementAt(i)).per_orb_state();
            if (pots != null) {
                pots.shutdown_server();
            }
        }
        if (m_binding_manager != null) {
            m_binding_manager.shutdown_client();
        }                 
        if (m_event_log != null) {
            m_event_log.shutdown_client();
        }                 
        for( int i = m_plugin_list.size() - 1; i >= 0; i--) {
            pots = ((PlugInInfo)m_plugin_list.elementAt(i)).per_orb_state();
            if( pots != null) {
                pots.shutdown_client();
            }
        }
        pots = null;
        AutomaticWorkQueueOperations autoQ = null;
        ManualWorkQueueOperations manualQ = null;
        AutomaticWorkQueue dd = null;
    	// The queues are copied under the monitor, but their shutdown runs outside it, so a
    	// shutdown that waits for completion does not hold this object's lock while it waits.
    	synchronized(this)   {
    		manualQ = m_work_queue;
    		autoQ = m_auto_queue;
    		dd = m_direct_dispatch_queue;
    	}
    	if( manualQ != null)
    		manualQ.shutdown(wait_for_completion);
    	if( autoQ != null)
    		autoQ.shutdown(wait_for_completion);
    	if( dd != null)
    		m_direct_dispatch_queue.shutdown(wait_for_completion);
        if( m_ior_manager != null) {
            m_ior_manager.shutdown();
        }
        if( m_binding_manager != null) {
            m_binding_manager.shutdown_complete();
        }
        if( m_event_log != null) {
            m_event_log.shutdown_complete();
        }
        // The completion phase goes through plugins in load order, unlike the two reverse-order
        // phases above.
        for( int i = 0; i < m_plugin_list.size(); i++) {
            pots = ((PlugInInfo)m_plugin_list.elementAt(i)).per_orb_state();
            if( pots != null) {
                pots.shutdown_complete();
            }
        }	
        // Setting STOPPED and calling notifyAll releases every thread blocked in run's wait loop.
        synchronized(this)   {
        	m_state = STOPPED;
        	notifyAll();
        }        
        com.gallerel.corba.art.artimpl.ORBManager manager = com.gallerel.corba.art.artimpl.ORBManager.instance();
        // Locks the ORBManager singleton while removing this delegate from it.
        synchronized(manager) {
        	manager.unregister_orb(this);
        }
        com.gallerel.corba.art.binding.ThreadContextImpl.dereference(m_orb_facade);
        // Release all references held by this ORB.
        m_first_domain_drl_string = null;
        m_first_domain_drl = null;
        m_first_domain_repository = null;
        m_real_domain_drl_string = null;
        m_real_domain_drl = null;
        m_real_domain_repository = null;
        m_arguments = null;
        m_properties = null;
        m_codec_factory = null;
        m_ior_manager = null;
        m_binding_manager = null;
        m_config = null;
        m_work_queue = null;
        m_auto_queue = null;
        m_direct_dispatch_queue = null;
        m_auto_queue_factory = null;
        m_manual_queue_factory = null;
        m_reference_table = null;
        m_value_factories = null;
        m_visible_references = null;
        m_plugin_table = null;
        m_plugin_list = null;
        m_plugin_manager = null;
    }

public org.omg.CORBA.Current get_current()   {
	throw(new NO_IMPLEMENT());
}
    
    public Context get_default_context() {
        check_valid_state();
        return new com.gallerel.corba.art.dii.ContextImpl();
    }
    
public org.omg.CORBA.Request get_next_response()   {
	throw(new NO_IMPLEMENT());
}
    
public boolean get_service_information(short service_type, org.omg.CORBA.ServiceInformationHolder service_information)   {
	throw(new NO_IMPLEMENT());
}
   
	private static byte hex2Nybble(char inChar)
	{
		return StringAndHexUtility.hex2Nybble(inChar);
	}
	
	private static byte[] hexString2Bytes(String inString)
	{
		return StringAndHexUtility.hexString2Bytes(inString);
	}
	
	/**
	 * Synchronized on this delegate. The recursive calls for dependencies reenter the same
	 * monitor, because Java monitors are reentrant. A new plugin gets a LOADING entry before
	 * loading starts, its dependencies are initialized first, and then its per-ORB state is stored
	 * and the entry is marked READY. Returns false on a load failure or a failed dependency. A
	 * plugin whose entry already exists is waited on until READY instead of loading it again.
	 */
	public synchronized boolean init_plugin(String plugInName, com.gallerel.corba.IT_Config.Configuration config)   {
		    PlugInInfo pinfo = (PlugInInfo)m_plugin_table.get(plugInName);
			if( pinfo == null)   {
				// The entry goes into both the table and the list before the plugin loads, so
				// nested calls for the same name find it, and shutdown order follows the order in
				// which loading began.
				pinfo = new PlugInInfo(plugInName, PlugInInfo.LOADING);
		        m_plugin_table.put(pinfo.name(), pinfo);
				m_plugin_list.addElement(pinfo);
				PlugIn in_plug_in = null;
				PerORBState state = null;
		        try  {	
                    if (m_plugin_manager == null)
                    {
                        m_plugin_manager = PlugInManagerImpl.instance();
                    }
                    in_plug_in = m_plugin_manager.get_plugin(plugInName, config);
                    ConfigListHolder depends_on = new ConfigListHolder();
		            try  {
		            	// The configuration list stored under the plugin's own name gives its
		            	// dependencies; each one is initialized depth first, and the first one
		            	// that fails makes this call return false.
		            	if( config.get_list(plugInName, depends_on))   {
		            		for( int i = 0; i < depends_on.value.length; i++)   {
		            			if( !init_plugin(depends_on.value[i], config))
		            				return(false);
		            		}
		            	}
		            }  catch( TypeMismatch tme)   {
		            	
						return(false);
		            }
		            // else there is no dependency data defined
                   
                    switch ( in_plug_in.type()) {
                        case 0  :
							state = ORBPlugInHelper.narrow(in_plug_in).ORB_init(m_orb_facade);	
							boolean is_live = false;
							// A plugin loaded after set_parameters has set ACTIVE, for example
							// through resolve_initial_references, gets init_complete here. Plugins
							// loaded during startup are notified by the loop at the end of
							// set_parameters instead.
							synchronized(this)   {
		                   		is_live = (m_state == ACTIVE);
							}
		                   	if( state != null && is_live) {
		                   		state.init_complete();
		                   	}
                    }
		            // Now update the plugin entry and signal.
		            pinfo.set_per_orb_state(state);
					pinfo.set_plugin_state(PlugInInfo.READY);
		            return(true);
		        }  catch( LoadFailed lfe)   {
					return(false);
				}  catch( CircularDependency cde)   {
					report_message(2, (short)32, CoreEventMessages.PLUGIN_CIRCULAR_DEPENDENCY_MSG, 
						plugInName);
					return(false);
				}  catch( AlreadyRegistered ar)   {
					report_message(4, (short)32, CoreEventMessages.PLUGIN_ALREADY_REGISTERED_MSG, 
						plugInName);
		            return(false);
				}  catch( NotRegistered nre)   {
					report_message(3, (short)32, CoreEventMessages.PLUGIN_NOT_REGISTERED_MSG, 
						plugInName);
					return(false);
				}
		} else {
			// Another call already created this entry; block until that load marks it READY.
			pinfo.await_state(PlugInInfo.READY);
	        return(true);
		}
	}
    
/**
 * Accepts service information and keeps none of it.
 */
public void it_add_service_information(short service_type, org.omg.CORBA.ServiceInformation service_information)   {}
    
    private String it_config_dir() {
        return m_orb_properties[ORB_CONFIG_DIR];
    }
    
    private String it_config_domains_dir() {
        return m_orb_properties[ORB_CONFIG_DOMAINS_DIR];
    }

    /**
     * The IOR manager reads an IOR from the stream. A null IOR yields a null object, and otherwise
     * the binding manager builds a proxy for it.
     */
    public org.omg.CORBA.Object it_demarshal_object(InStream stream) {
        check_valid_state();
        org.omg.CORBA.Object result = null;
        IOR ior = m_ior_manager.demarshal_ior(stream);
        if (ior != null) {
            result = m_binding_manager.get_proxy(ior);
        }
        return result;
    }
    
    private String it_domain_name() {
        return m_orb_properties[ORB_DOMAIN_NAME];
    }
    
	/**
	 * Only checks for shutdown, not destruction. An empty or null URL reuses the real-domain DRL
	 * computed in set_parameters. The DRL's type names both the configuration list of plugins to
	 * load and the repository plugin itself. The repository is requested with the first-domain DRL
	 * as its second argument and "*" as the last argument. Each catch calls plugin_load_error,
	 * which always throws INITIALIZE, so the lines after the try run only when a result was
	 * assigned.
	 */
	public RootConfigScope it_get_repository(String domain_url
        , BooleanHolder is_writeable
        , StringHolder domain_type)   {
	
		check_shutdown();
		RootConfigScope result = null;
		DomainURL domain_drl = null;
		String plugin_name = "";	
		// check if anything was passed in for the domain_url string
		if( domain_url == null || domain_url.length() == 0)   {
			// if not reuse the real domain_drl which was computed at init time.
			domain_drl = m_real_domain_drl;
		}  else   {
			domain_drl = new DomainURLImpl(domain_url);		
		}
		try   {
			ConfigRepositoryPlugIn repository_plugin = null;
			ConfigListHolder plugin_list = new ConfigListHolder();
			if( m_config.get_list(domain_drl.type(), plugin_list) )   {
				for( int i = 0; i < plugin_list.value.length; i++)   {
					plugin_name = plugin_list.value[i];
					// A plugin that fails here is reported through plugin_load_error without
					// shutting the ORB down.
					if( !init_plugin(plugin_name, m_config))   {
			        	plugin_load_error(CoreEventMessages.PLUGIN_FOR_DOMAIN_NOT_FOUND_MSG, plugin_name, 
			        		9, false);
					}
				}
			}
            repository_plugin = (ConfigRepositoryPlugIn)
                m_plugin_manager.get_plugin(domain_drl.type(), m_config);
            is_writeable.value = repository_plugin.is_writeable();
            domain_type.value = repository_plugin.domain_type();	
            // The first domain DRL is always passed here.
            result = repository_plugin.get_repository(domain_drl, m_first_domain_drl, "*");
		}  catch( LoadFailed lfe)   {
	        plugin_load_error(CoreEventMessages.FAILED_TO_LOAD_PLUGIN_MSG, plugin_name, 1, false);
		}  catch( CircularDependency cde)   {
	        plugin_load_error(CoreEventMessages.FAILED_TO_LOAD_PLUGIN_MSG, plugin_name, 2, false);
		}  catch( AlreadyRegistered ar)   {
	        plugin_load_error(CoreEventMessages.FAILED_TO_LOAD_PLUGIN_MSG, plugin_name, 2, false);
		}  catch( NotRegistered nre)   {
	        plugin_load_error(CoreEventMessages.FAILED_TO_LOAD_PLUGIN_MSG, plugin_name, 3, false);
		} catch (TypeMismatch tme) {
	        // Event code 0 makes plugin_load_error skip logging and only throw.
	        plugin_load_error(CoreEventMessages.FAILED_TO_LOAD_PLUGIN_MSG, plugin_name, 0, false);
		} catch (CreateFailed cfe) {
	        plugin_load_error(CoreEventMessages.FAILED_TO_LOAD_PLUGIN_MSG, plugin_name, 1, false);
		}
		result.orb_is_ready(this);
		return(result);
	}
    
    public void it_marshal_nil(OutStream stream) {
        check_valid_state();
        m_ior_manager.marshal_nil(stream);
    }
    
    public String[] it_orb_arguments() {
        return m_arguments;
    }

    public String it_orb_id() {
        return m_orb_properties[ORB_ID];
    }
    
    public String it_orb_name() {
        return m_orb_properties[ORB_NAME];
    }
    
    private void it_orb_name(String orb_name) {
        m_orb_properties[ORB_NAME] = orb_name;
    }
    
	public Properties it_orb_properties()
	{
	    return m_properties;
	}
    
    /**
     * A null id gives BAD_PARAM and an id already in use gives BAD_INV_ORDER, so existing
     * references are never replaced. Works during INITIALIZING because check_valid_state only
     * rejects the stopping and destroyed states. Visible entries raise the counter that
     * list_initial_services uses to size its result.
     */
    public void it_register_initial_reference(
      	String object_id
      	, org.omg.CORBA.Object object
      	, boolean visible) {
        check_valid_state();
     	if (object_id == null)  {
			throw(new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO));
		}
		if( m_reference_table.get(object_id) == null)   {
			ReferenceInfo ref = new ReferenceInfo(object_id, object, visible);
			m_reference_table.put(object_id, ref);
			if( visible)
				m_visible_references.increment();
		}  else   {
			throw(new BAD_INV_ORDER(1230242051, CompletionStatus.COMPLETED_NO));
		}
    }
    
/**
 * A resolver registered again under an existing service id is ignored, so the first registration
 * wins. string_to_object looks resolvers up by scheme in this registry.
 */
public void it_register_urlresolver(String service_id, org.omg.CORBA.Object obj)   {
	check_valid_state();
	if (service_id == null) {
		throw(new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO));
	}
	Resolver res = ResolverHelper.narrow(obj);
	try {
		m_resolver_registry.add_resolver(service_id, res);
	} catch (EntryAlreadyExists eae) {
		// fails silently
	}
}
    
public void it_remove_service_information(short service_type, org.omg.CORBA.ServiceInformation service_information)   {}
    
    /**
     * An unknown id does nothing. The counter goes down only when the removed entry was visible,
     * keeping it equal to the number of visible entries.
     */
    public void it_unregister_initial_reference(String object_id) {
        check_valid_state();
        ReferenceInfo ref = (ReferenceInfo)m_reference_table.remove(object_id);
        if( ref != null && ref.m_visible)
            m_visible_references.decrement();
    }
    
    /**
     * Sized from the visible-reference counter and filled in the Hashtable's enumeration order, so
     * the order of ids is not defined. Just after construction it holds only "CodecFactory".
     */
    public String [] list_initial_services() {
        check_valid_state();
        String[] references = new String[m_visible_references.get()];
		Enumeration refs = m_reference_table.elements();
		java.lang.Object obj = null;
		int count = 0;
		while( refs.hasMoreElements())   {
			ReferenceInfo ref = (ReferenceInfo)refs.nextElement();
			if( ref.m_visible)   {
				references[count++] = ref.m_id;
			}
		}
		return(references);
    }
    
    /**
     * A missing id is reported as MARSHAL, which register_value_factory catches to mean that no
     * earlier factory exists.
     */
    public ValueFactory lookup_value_factory(String id) {
        check_valid_state();
        ValueFactory factory = (ValueFactory) m_value_factories.get(id);
        if (factory == null)  {
            throw(new org.omg.CORBA.MARSHAL(0x4f410001, CompletionStatus.COMPLETED_NO));
        } else  {
            return factory;
        }
    }

    /**
     * A null object is written as a nil reference through the IOR manager. The result is "IOR:"
     * followed by the hex form of the stream's octets.
     */
    public String object_to_string(org.omg.CORBA.Object object) {
        check_valid_state();
		StringBuffer buf = new StringBuffer();
        OutStreamImpl stream = new OutStreamImpl(m_orb_facade, true);
        if (object == null)  {
            it_marshal_nil(stream);
        }  else  {
            stream.write_Object(object);
        }
        buf.append("IOR:");
    	buf.append(bytes2HexString(stream.octets(), stream.length()));
		return(buf.toString());
    }
    
/**
 * Called from any thread other than the creating one, this returns without doing anything.
 * OBJECT_NOT_EXIST from a destroyed ORB is rethrown as BAD_INV_ORDER, matching the exception
 * already thrown after shutdown. The queue is read under the monitor but worked outside it.
 */
public void perform_work()   {
	// Only the thread that created the ORB does the work.
	if( Thread.currentThread().hashCode() != m_main_thread_hash)   {
		return;
	}
	ManualWorkQueueOperations work_queue = null;
	synchronized(this)   {
		try   {		
			check_valid_state();
		}  catch( OBJECT_NOT_EXIST dee)   {
			throw(new BAD_INV_ORDER(
						CoreExceptionMessages.ORB_DESTROYED_MSG
						, 0x4f410004
						, CompletionStatus.COMPLETED_NO));
		}
		work_queue = m_work_queue;
	}
	work_queue.do_work(1, 0);
}

	/**
	 * Logs only when event_code is non-zero, shuts the ORB down when asked, and always ends by
	 * throwing INITIALIZE naming the plugin and reason. Callers in set_parameters pass true, so a
	 * startup failure tears the ORB down. it_get_repository passes false.
	 */
	private void plugin_load_error(String reason, String plugin_name, int event_code, boolean shutdown)   {
		if( event_code != 0)   {
	        	report_message(event_code, (short)32,
	        			CoreEventMessages.FAILED_TO_LOAD_THIS_PLUGIN_MSG+ plugin_name + CoreEventMessages.FOR_ORB_MSG,
	        			it_orb_name());
		}
		if( shutdown)   {
			shutdown(true);
		}
		throw(new INITIALIZE(CoreExceptionMessages.FAILED_PLUGIN_INIT_MSG + plugin_name + " : " + reason + ".",
				1230242052,
				CompletionStatus.COMPLETED_NO));
	}
    
	public boolean poll_next_response()   {
		throw(new NO_IMPLEMENT());
	}
    
    /**
     * A null factory gives BAD_PARAM. An existing factory for the id is replaced and returned, and
     * a new id returns null, because lookup_value_factory's MARSHAL is caught.
     */
    public ValueFactory register_value_factory(
		String id
		, ValueFactory factory) {
        
        check_valid_state();
        if (factory == null)  {
            throw(new BAD_PARAM(0x4f410001, CompletionStatus.COMPLETED_NO));            
        }
        ValueFactory old_factory = null;
		try  {
			old_factory = lookup_value_factory(id);
		}  catch (MARSHAL m) {
			// nothing to do.
		}
		m_value_factories.put(id, factory);
		return(old_factory);
    }
    
    /**
     * These overloads wrap each string parameter in an Any and pass everything to the private
     * report_message.
     */
    protected final void report_message(int message_number, short severity_level,
			String textsrc) {
		report_message(message_number, severity_level, textsrc, NO_EVENT_PARAMS);
	}
    
	protected final void report_message(int message_number, short severity_level,
		String textsrc, String param_1) {
    	Any params[] = new Any[1];
        params[0] = create_any();
        params[0].insert_string(param_1);
		report_message(message_number, severity_level, textsrc, params);
	}

	protected final void report_message(int message_number, short severity_level,
		String textsrc, String param_1, String param_2) {
    	Any params[] = new Any[2];
        params[0] = create_any();
        params[0].insert_string(param_1);
        params[1] = create_any();
        params[1].insert_string(param_2);
		report_message(message_number, severity_level, textsrc, params);
	}

    /**
     * All events are reported under the "IT_CORE" component; when no event log exists the message
     * is dropped.
     */
    private void report_message(int message_number, short severity_level,
		String textsrc, Any[] params) {
        if (m_event_log != null)
        {
            m_event_log.report_message("IT_CORE",
                                        message_number, severity_level, textsrc, params);
        }
    }
    
    /**
     * Looks in the reference table first. If the id is missing, it checks the configuration in
     * order: "initial_references:<id>:reference" is converted with string_to_object and registered
     * as visible; "initial_references:<id>:plugin" loads that plugin, which must register the id
     * itself; and "initial_references:default_reference" gets "/<id>" appended. For example,
     * default "corbaloc::h:2809" and id "NameService" resolve "corbaloc::h:2809/NameService". If
     * nothing is found, InvalidName is thrown.
     */
    public org.omg.CORBA.Object resolve_initial_references(String id) throws  org.omg.CORBA.ORBPackage.InvalidName  {
        check_valid_state();
        ReferenceInfo ref = null;
     	if (id == null)  {
			throw(new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO));
		}
		ref = (ReferenceInfo)m_reference_table.get(id);
		if( ref == null)   {
			// Look and see if it's in the config repository and register
            // it as visible.
            // First try for a reference
            StringHolder ior = new StringHolder();
            try
            {
                boolean result = m_config.get_string(        
                    INITIAL_REF_NAME + SEPARATOR + id + SEPARATOR +
                        "reference", 
                    ior);
                if (result == true)
                {
                    // found a reference, register it
                    it_register_initial_reference(id, 
                        string_to_object(ior.value), true);
                    ref = (ReferenceInfo)m_reference_table.get(id);
                }
                else
                {
                    // now try for a plugin
                    result = m_config.get_string(
                        INITIAL_REF_NAME + SEPARATOR + id + SEPARATOR +
                            "plugin", 
                        ior);
                    if (result == true)
                    {
                        if (m_plugin_manager == null)
                        {
                            m_plugin_manager = PlugInManagerImpl.instance();
                        }
                        // After init_plugin succeeds, the table is read again because the plugin
                        // may have registered this id during its own initialization.
                        if (init_plugin(ior.value, m_config))
                        {
                            ref = (ReferenceInfo)m_reference_table.get(id);
                        }
                    }
                    else
                    {
                        // now try for a default reference
                        result = m_config.get_string(
                                INITIAL_REF_NAME + ":" +
                                "default_reference",
                                ior);
                        if (result == true)
                        {
                            // found a default reference, register it
                            it_register_initial_reference(id, 
                                string_to_object(ior.value + "/" + id), true);
                            ref = (ReferenceInfo)m_reference_table.get(id);
                        }
                    }
                }
            } catch (TypeMismatch e) {
                // A configuration value of the wrong type is reported as INITIALIZE and not as
                // InvalidName.
                throw new INITIALIZE(CoreExceptionMessages.COULDNT_FIND_IOR_OR_PLUGIN_FOR_INIT_REF_MSG + id + ".");
            }
		}
        if( ref != null)
			return(ref.m_object);
		throw(new org.omg.CORBA.ORBPackage.InvalidName());

    }
    
    protected boolean retrieve_existing_orb()
    {
        return m_retrieve_existing_orb;
    }
    
    /**
     * On the creating thread, this checks the state, logs that the ORB is running and drives the
     * manual work queue until do_work returns. Every caller then waits on this monitor until the
     * state becomes STOPPED, DESTROYED or DESTROYING. Interrupts are swallowed and the wait
     * resumes. Because do_shutdown and destroy both call notifyAll, each waiter wakes when
     * teardown finishes.
     */
    public void run() {
		ManualWorkQueueOperations work_queue = null;
		// Only the thread that created the ORB does the work.
		if( Thread.currentThread().hashCode() == m_main_thread_hash)   {
			synchronized(this)   {
				check_valid_state(); 
				work_queue = m_work_queue;
			}
			report_message(102, (short)1,
				CoreEventMessages.ORB_RUNNING_MSG,
				it_orb_id());
			work_queue.do_work(-1, -1);		
		}
		synchronized(this)   {
			while( m_state != STOPPED)   {
				try  {
					if( m_state == STOPPED || m_state == DESTROYED || m_state == DESTROYING)
						return;
					wait();
				} catch( InterruptedException ie)   {
				}
			}
		}        		
	}
    
    /**
     * A null array gives BAD_PARAM, while null elements are skipped. Each request is sent in array
     * order.
     */
    public void send_multiple_requests_deferred(Request[] request) {
        check_valid_state();
        if (request == null) {
            throw(new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO));
        }
        for (int i = 0; i < request.length; i++)
        {
            if (request[i] != null)  {
                request[i].send_deferred();
            }
        }
    }
    
    /**
     * Same null handling as the deferred variant, but each request is sent oneway.
     */
    public void send_multiple_requests_oneway(Request req []) {
        check_valid_state();
        if (req == null)  {
            throw(new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO));            
        }
        for (int i = 0; i < req.length; i++)  {
            if (req[i] != null)   {
                req[i].send_oneway();
            }
        }	    
    }

    /**
     * Only a Servant is accepted. Resolving RootPOA first makes sure the POA is available, and a
     * failure there becomes INITIALIZE before the delegator registry is asked to set the delegate.
     */
    public void set_delegate(java.lang.Object delegate) {
		check_valid_state(); 
        if( !( delegate instanceof org.omg.PortableServer.Servant))   {
            throw(new BAD_PARAM());
        }
        try {
            resolve_initial_references("RootPOA");
        } catch (org.omg.CORBA.ORBPackage.InvalidName e) {
            throw(new INITIALIZE(CoreExceptionMessages.COULDNT_GET_ROOT_POA_MSG));
        }
        if (!m_delegator_registry.set_delegate(delegate))  {
            throw(new INITIALIZE(CoreExceptionMessages.COULDNT_SET_DELEGATE_MSG));
        }    
    }
    
    /**
     * Applet parameters are accepted and ignored, so no configuration is built on this path.
     */
    protected void set_parameters(Applet app, java.util.Properties props) {
    	// Unimplemented so do nothing
    }

    /**
     * Builds the whole startup configuration and must run before the ORB is used, because it
     * creates m_config, the work queues, the resolver registry and the event log. On any failure
     * it shuts the ORB down and throws, and on success it sets ACTIVE and notifies every plugin.
     */
    protected void set_parameters(String args[], java.util.Properties props) {
        
        // Cache the args & properties.
        if (args != null)
        {
            m_arguments = new String[args.length];
			System.arraycopy(args, 0, m_arguments, 0, args.length);
        }
        if (props != null)
        {
            // Stores a clone, so it_orb_properties returns this snapshot and not the caller's
            // object.
            m_properties = (Properties)props.clone();
        }

        // Create an empty config drl - append the rest later.
        StringBuffer config_drl = new StringBuffer("arglist://");

        // Merge standard variable settings with default properties
		m_orb_properties = ORBManager.get_orb_properties(ORB_PROPERTY_NAMES, args,
			props, m_orb_properties);
		
		for( int i = 0; i < m_orb_properties.length; i++)   {
		}

        // Process arguments:
        // Parse the ORB args
        // Format: -ORB<config_variable_name> <config_value>
        if(args != null)   {
            for(int i = 0; i < args.length; i++)   {
            	if( args[i] == null)
            		continue;
	            if( args[i].startsWith("-ORB"))   {
					// A "-ORB" argument in the last position has no value; for example, with args
					// {"-ORBid"}, 1 < 0 + 2 holds and INITIALIZE is thrown.
					if( args.length < (i + 2))   {
						throw(new INITIALIZE(CoreExceptionMessages.MISING_ARG_VAL_MSG));
					}
					config_drl.append(args[i].substring(4, args[i].length()) + " " + args[i + 1] + " ");
	            }
            }
        }
		
		String ref = m_orb_properties[ORB_INIT_REF];
		// Process InitRef property:
        // Format: <name>=<url>
        if (ref != null)   {
        	// Splits "name=url" at the first '='. For example, "NS=corbaloc::h:2809/NS" adds
        	// initial_references:NS:reference "corbaloc::h:2809/NS", which
        	// resolve_initial_references reads later.
        	String initref_value = ref;
			int equals_index = initref_value.indexOf("=");
			String initref_name = initref_value.substring(0, equals_index);
			String initref_ior = initref_value.substring(equals_index + 1, initref_value.length());
            config_drl.append(INITIAL_REF_NAME + SEPARATOR + initref_name
                + SEPARATOR + "reference" + " \"" + initref_ior + "\" ");
        }
		
		ref = m_orb_properties[ORB_DEF_INIT_REF];
		// Process DefaultInitRef property:
        // Format: -ORBDefaultInitRef <url-prefix>

        if (ref != null)   {
        	// The default prefix is appended without quotes, and resolve_initial_references later
        	// adds "/<id>" to it.
        	config_drl.append(INITIAL_REF_NAME + SEPARATOR + "default_reference"
                + " " + ref + " ");
        }
		
		
		// Ensure that the ORB has a name
		if( it_orb_name() == null || "".equals(it_orb_name()))   {
			it_orb_name(it_orb_id());
		}
		String orb_name = it_orb_name();
        String plugin_name = "";
        try   {
            m_config = new ConfigurationImpl(orb_name);            
            if( m_plugin_manager == null)   {
            	m_plugin_manager = PlugInManagerImpl.instance();
 			}
			DummyArgConfig dummy = new DummyArgConfig();
			DummyBootConfig boot = new DummyBootConfig();
			// The arg plugin is loaded against a dummy configuration, because m_config has no
			// repositories yet.
			init_plugin(ARG_PLUG_IN_NAME, dummy);
            PlugIn plugin = m_plugin_manager.get_plugin(ARG_PLUG_IN_NAME, dummy);
            
            // First, load the arg-list

            com.gallerel.corba.art.configuration.config_pdk.DomainURLImpl drl = 
            	new com.gallerel.corba.art.configuration.config_pdk.DomainURLImpl(config_drl.toString());
            RootConfigScope arg_rcs = ((ConfigRepositoryPlugIn)plugin).get_repository(drl, null, orb_name);
            // Now work out the domain name and load that manually.           
            String dir = it_config_domains_dir();
            String config_dir = it_config_dir();
            if( dir != null)
            	dir = dir + File.separator;
            else if( config_dir != null)
            	dir = config_dir + DOMAINS_PATH_EXTENSION;
            else
            	dir = File.separator;
            String domain = it_domain_name();
            if( domain != null)
            	domain = domain + CONFIG_FILE_EXTENSION;
            else
            	domain = DEFAULT_DOMAIN_NAME + CONFIG_FILE_EXTENSION;
            m_first_domain_drl_string = "file://" + dir + domain;
            m_first_domain_drl = new DomainURLImpl(m_first_domain_drl_string);
			init_plugin(FILE_PLUG_IN_NAME, boot);
            m_first_domain_repository = 
                ((ConfigRepositoryPlugIn)m_plugin_manager.get_plugin(FILE_PLUG_IN_NAME, boot)).get_repository(m_first_domain_drl, null, orb_name);

            // Add all the repositories into the config
            m_config.add_repository(arg_rcs);
            m_config.add_repository(m_first_domain_repository);
            m_first_domain_repository.orb_is_ready(this);
            // Register configuration for the ORB to use.
            it_register_initial_reference("IT_Configuration", m_config, false);
            StringHolder domain_name = new StringHolder();
            m_real_domain_drl = null;
            // A "domain" value naming anything but the boot domain selects a second repository.
            // Plugins listed under its type are loaded first, and a failure among them shuts the
            // ORB down. The type's plugin may be either a repository plugin or a config plugin,
            // and both give a RootConfigScope. The configuration is then rebuilt with the
            // arguments, real domain and first domain in that order.
            if( m_config.get_string(DOMAIN_VARIABLE_NAME, domain_name) && !"_it_boot_domain".equals(domain_name.value))   {
            	m_real_domain_drl_string = domain_name.value;
                m_real_domain_drl = new DomainURLImpl(m_real_domain_drl_string);                    
		        ConfigListHolder plugins = new ConfigListHolder();
				if( m_config.get_list(m_real_domain_drl.type(), plugins))   {
					for( int i = 0; i < plugins.value.length; i++)   {
				    	plugin_name = plugins.value[i];
						if( !init_plugin(plugins.value[i], m_config))   {
			        		plugin_load_error("plugin initialization returned fail status", plugins.value[i],
								9, true);							
						}
					}
				}
                plugin = m_plugin_manager.get_plugin(m_real_domain_drl.type(), m_config);
                if(plugin instanceof ConfigRepositoryPlugIn)   {
	                m_real_domain_repository = 
    	                ((ConfigRepositoryPlugIn)plugin)
        	                .get_repository(m_real_domain_drl, m_first_domain_drl, orb_name);
                    m_real_domain_repository.orb_is_ready(this);
 				}  else   { 
					m_real_domain_repository = 
						((ConfigPlugIn)plugin)
							.get_root_scope(m_real_domain_drl, m_first_domain_drl);
                    m_real_domain_repository.orb_is_ready(this);
               	}
				// The actual configuration order is arg-list/real-domain/main-domain.
				m_config.remove_all_repositories();
				m_config.add_repository(arg_rcs);
				m_config.add_repository(m_real_domain_repository);
				m_config.add_repository(m_first_domain_repository);
		 	}  else   {
		 		// We ended up with the same domain. Use it instead.
		 		m_real_domain_drl = m_first_domain_drl;
		 		m_real_domain_repository = m_first_domain_repository;
		 	}      
            // Create the eventlog and register it as an initial reference.
            m_event_log = new com.gallerel.corba.art.eventlog.EventLogImpl(m_orb_facade);
            it_register_initial_reference("IT_EventLog", m_event_log, false);
            // Create the manual workqueue factory
            m_manual_queue_factory = new com.gallerel.corba.art.workqueue.ManualWorkQueueFactoryImpl();
            it_register_initial_reference("IT_ManualWorkQueueFactory", m_manual_queue_factory, false);
            // Create the manual work queue
            com.gallerel.corba.IT_WorkQueue.ManualWorkQueue manual_queue = new com.gallerel.corba.art.workqueue.ManualWorkQueueImpl(128);
            m_work_queue = manual_queue;
            it_register_initial_reference("IT_SingleThreadWorkQueue", m_work_queue, false); 
            // Create the automatic workqueue factory
            m_auto_queue_factory = new com.gallerel.corba.art.workqueue.AutomaticWorkQueueFactoryImpl(this);
            it_register_initial_reference("IT_AutomaticWorkQueueFactory", m_auto_queue_factory, false);
            // Create the thread pool manager
            // Set some defaults values here incase non are found
			int high_water_mark = -1;
			int initial_threads = 5;
			int low_water_mark = -1;
			int max_queue_size = -1;
			// variable is updated before each read, so the INITIALIZE message names the setting
			// whose type was wrong.
			String variable = "thread_pool:high_water_mark";
			try  {
                IntHolder value = new IntHolder();
				if( m_config.get_long(variable, value))   {
					high_water_mark = value.value;
				}
				variable = "thread_pool:low_water_mark";
				if( m_config.get_long(variable, value))   {
					low_water_mark = value.value;
				}
				variable = "thread_pool:initial_threads";
				if( m_config.get_long(variable, value))   {
					initial_threads = value.value;
				}  else   {
					if( low_water_mark >= 0)   {
						initial_threads = low_water_mark;
					}
				}
				variable = "thread_pool:max_queue_size";
				if( m_config.get_long(variable, value))   {
					max_queue_size = value.value;
				}
			}  catch( TypeMismatch tme)   {
	            throw(new INITIALIZE(CoreExceptionMessages.TYPE_MISMATCH_FOR_CONFIG_VAR_MSG + variable));
			}  
			m_auto_queue = m_auto_queue_factory.create_work_queue(max_queue_size, 
				initial_threads, high_water_mark, low_water_mark);
            it_register_initial_reference("IT_MultipleThreadWorkQueue", m_auto_queue, false); 
            m_direct_dispatch_queue = new com.gallerel.corba.art.workqueue.DirectDispatchAutomaticWorkQueueImpl();
            it_register_initial_reference("IT_DirectDispatchWorkQueue", m_direct_dispatch_queue, false); 
            // Create the URL Registry
            m_resolver_registry = new ResolverRegistryImpl(m_orb_facade);
            it_register_initial_reference("IT_URLRegistry", m_resolver_registry, false);
            IORResolverImpl ior_resolver = new IORResolverImpl(m_orb_facade);
            m_resolver_registry.add_resolver("IOR", ior_resolver);
            CORBALocResolverImpl corbaloc_resolver = new CORBALocResolverImpl(
                m_orb_facade, m_binding_manager, m_ior_manager, m_resolver_registry);
            m_resolver_registry.add_resolver("corbaloc", corbaloc_resolver);
            // Now load all of the other plug ins.
            ConfigListHolder plugins = new ConfigListHolder();
            // A missing orb_plugins list is fatal: plugin_load_error shuts down and throws, so the
            // loop never reads an empty holder.
            if (!m_config.get_list(ORB_PLUGINS_NAME, plugins))   {
				plugin_load_error(CoreEventMessages.PLUGIN_SETTING_NOT_IN_CONF_MSG, CoreEventMessages.FROM_ORB_PLUGINS_LIST_MSG, 
					1, true);
            }
			for( int i = 0; i < plugins.value.length; i++)   {
                if (m_plugin_manager == null)
                {
                    m_plugin_manager = PlugInManagerImpl.instance();
                }
		    	plugin_name = plugins.value[i];
				if( !init_plugin(plugins.value[i], m_config))   {
			        plugin_load_error(CoreEventMessages.INIT_RETURNED_FAILED_STATUS_MSG, plugin_name, 
			        	1, true);
				}
			}
        }  catch( LoadFailed lfe)   {
	        plugin_load_error(CoreEventMessages.LOAD_FAILED_FOR_PLUGIN_MSG, plugin_name, 1, true);
		}  catch( CircularDependency cde)   {
	        plugin_load_error(CoreEventMessages.CIRC_DEPEND_DETECTED_MSG, plugin_name, 2, true);
		}  catch( AlreadyRegistered ar)   {
	        plugin_load_error(CoreEventMessages.REPEAT_PLUGIN_REGISTRATION_MSG, plugin_name, 4, true);
		}  catch( NotRegistered nre)   {
	        plugin_load_error(CoreEventMessages.CIRC_DEPEND_DETECTED_MSG, plugin_name, 3, true);
		}  catch( CreateFailed cfe)   {
	        plugin_load_error(CoreEventMessages.CIRC_DEPEND_DETECTED_MSG, plugin_name, 0, true);
		}  catch( com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage.CreateFailed cfmf)   {
	        plugin_load_error(CoreEventMessages.FAILED_TO_GET_ROOT_SCOPE_MSG, plugin_name, 0, true);
		} catch( TypeMismatch tme)   {
	        plugin_load_error(CoreEventMessages.TYPE_MISMATCH_IN_CONFIG_MSG, plugin_name, 0, true);
		} catch( EntryAlreadyExists eae)   {
	        plugin_load_error(CoreEventMessages.ENTRY_ALREADY_REGISTERED_MSG, plugin_name, 0, true);
		} catch( RuntimeException e) {
			report_message(5, (short)32, CoreEventMessages.ORB_INIT_EXCEPTION_MSG + e, it_orb_id());
            shutdown(true);
            throw e;
        }
        // Registered only after the main try, once the real-domain repository is known.
        it_register_initial_reference("IT_ConfigRepositoryFinder", new com.gallerel.corba.art.artimpl.RepositoryFinderImpl(m_orb_facade), false);
        it_register_initial_reference("IT_RootConfigScope", m_real_domain_repository, false);
        // Now finish the initializations of the Binding Manager and EventLog only
        // when the above code is fully exception free.
        try {
            ((BindingManagerImpl) m_binding_manager).complete_initialisation();
            ((EventLogImpl) m_event_log).startup();
            m_retrieve_existing_orb = false;
            BooleanHolder retval = new BooleanHolder();
            try {
                if (m_config.get_boolean("orb_management:retrieve_existing_orb", retval))  {
                    m_retrieve_existing_orb = retval.value;
                }
            } catch (TypeMismatch e) {
                throw(new INITIALIZE(e.toString(), 1230242048, CompletionStatus.COMPLETED_NO));
            }
            // ACTIVE is set before plugins are notified, so a plugin loaded during the callbacks
            // below gets init_complete from init_plugin itself. The loop enumerates a clone of the
            // table, so such late entries are not notified twice.
            m_state = ACTIVE;
            // Now tell all plugins that the orb is now valid and operational
            PerORBState pots = null;
            Enumeration e = ((Hashtable) m_plugin_table.clone()).elements();
            while ( e.hasMoreElements())   {
                PlugInInfo pinfo = (PlugInInfo) e.nextElement();
                if( (pots = pinfo.per_orb_state()) != null)   {
                    pots.init_complete();
                }
            }
        }  catch( RuntimeException e)   {                
            shutdown(true);
            throw e;
        }
        report_message(100, (short)1,
                        CoreEventMessages.ORB_READY_MSG,
                        orb_name);
    }
    
    /**
     * Only an ACTIVE or INITIALIZING ORB moves to STOPPING, so repeated or concurrent calls do the work once. A
     * shutdown that does not wait runs teardown on a separate thread. One that waits first checks
     * that the caller is not inside a request.
     */
    public void shutdown(boolean wait_for_completion) {
    	boolean can_shutdown = false;
        boolean seen_exception = false;
    	synchronized(this)   {
    		// Throws for a destroyed ORB. Only one caller can move ACTIVE or INITIALIZING to
    		// STOPPING under this monitor, and other callers find can_shutdown false.
    		check_destroyed();
            if( m_state == ACTIVE || m_state == INITIALIZING)   {
    			m_state = STOPPING;
    			can_shutdown = true;
    		}
    	}
    	if( can_shutdown)   {
    		if( wait_for_completion)   {
				check_wait_allowed();
				do_shutdown(wait_for_completion);
            }
  			else   {
   				new ShutdownThread(this).start();
   			}
    	}
    }
    
    /**
     * The scheme is the text before the first ':', except that any string starting with "iioploc"
     * uses the scheme "iioploc" with length 7. The resolver receives the text after scheme_length
     * + 1 characters, so "corbaloc::h:2809/NS" passes ":h:2809/NS" and "IOR:0A" passes "0A". A
     * missing colon or unknown scheme gives BAD_PARAM. BAD_PARAM and INV_OBJREF propagate
     * unchanged, and any other exception is wrapped in BAD_PARAM with its text.
     */
    public org.omg.CORBA.Object string_to_object(String iorstring)   {
		check_valid_state();
		org.omg.CORBA.Object object = null;
		if( iorstring == null)   {
			throw(new BAD_PARAM(1230242048, CompletionStatus.COMPLETED_NO));
		}
	    try   {
	        org.omg.CORBA.Object obj = null;
			String scheme;
	        int scheme_length = 0;
	        if ( iorstring.startsWith("iioploc")) {
	            scheme = "iioploc";
	            scheme_length = 7;
	        } else {
				scheme_length = iorstring.indexOf(":");
	            if (scheme_length == -1) {
					throw(new BAD_PARAM(CoreExceptionMessages.URL_BAD_SCHEME_NAME_MSG,
	                                    0x4f410007,
	                                    CompletionStatus.COMPLETED_NO));
				}
				scheme = iorstring.substring(0, scheme_length);
			}
			Resolver resolver = m_resolver_registry.find_resolver(scheme);
			if (resolver == null) {
				throw(new BAD_PARAM(CoreExceptionMessages.URL_BAD_SCHEME_NAME_MSG,
								0x4f410007,
								CompletionStatus.COMPLETED_NO));
			}
			obj = resolver.resolve(iorstring.substring(scheme_length+1));
			return(obj);
		}  catch (org.omg.CORBA.BAD_PARAM bp) {
			throw bp;
		}  catch( org.omg.CORBA.INV_OBJREF ior)   {
			throw(ior);
        }  catch( Exception e) {
            throw(new org.omg.CORBA.BAD_PARAM(
					CoreExceptionMessages.URL_OTHER_MSG + e,
                   0x4f41000a,
                   CompletionStatus.COMPLETED_NO));
	    }
	}
    
    /**
     * Synchronized so the id and name are read under the same monitor that guards state changes.
     */
    public synchronized String toString() {
        return "ORBDelegate[id=" + it_orb_id() + ", name=" + it_orb_name() + "]";
    }
    
    /**
     * Removing an id with no factory does nothing.
     */
    public void unregister_value_factory(String id) {
        check_valid_state();        
        m_value_factories.remove(id);
    }

    /**
     * Not restricted to the creating thread. The queue reference is copied while the state check
     * runs under the monitor. When the queue looks empty, the thread yields once and checks again,
     * giving other threads a chance to enqueue work first.
     */
    public boolean work_pending() {
    	WorkQueueOperations work_queue = null;
    	try   {
    		synchronized(this)   {
    			work_queue = m_work_queue;
    			check_valid_state();
    		}
		}  catch( OBJECT_NOT_EXIST ne)   {
			throw(new BAD_INV_ORDER(
						CoreExceptionMessages.ORB_DESTROYED_MSG,
						0x4f410004,
						CompletionStatus.COMPLETED_NO));
		}
		if( work_queue.is_empty())   {
			Thread.yield();
			return(!work_queue.is_empty());
		}
		return(true);
    }
    
    /** Private class to hold a record of an initial reference.
     */
    private static class ReferenceInfo   {
        public String m_id;
        public org.omg.CORBA.Object m_object;
        public boolean m_visible;
        public ReferenceInfo()   {}
        public ReferenceInfo(String id, org.omg.CORBA.Object object, boolean visible)   { 
            m_id = id;
            m_object = object;
            m_visible = visible;
        }
        
        public String toString()
		{
			return "ReferenceInfo";   
		}
    }
}
