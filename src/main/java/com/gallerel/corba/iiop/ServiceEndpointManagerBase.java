/*
 * Builds and caches TCP listeners for IIOP service endpoints, appends tagged components and
 * profile endpoints to holder arrays for subclasses, and moves the listeners and registered
 * transport interceptors through endpoint state changes. The constructor caches the GIOP minor
 * version and resolves the local host once. create_atli_listener and change_state both lock this
 * object around the listener table. As a result, a listener created while the manager is holding
 * stays idle until change_state moves to active or discarding. Interceptors sit in a separate
 * table locked on itself, and each one is told the new state after every transition that actually
 * changes it.
 */
package com.gallerel.corba.iiop;

import com.gallerel.common.misc.UnsignedUtility;
import com.gallerel.corba.IT_ATLI.IOError;
import com.gallerel.corba.IT_ATLI_TCP.TCPListener;
import com.gallerel.corba.IT_IOR.CodeSetComponent;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactory;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactoryHelper;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.IT_IOR.ComponentHolder;
import com.gallerel.corba.IT_IOR.ComponentSeqHolder;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_IOR.ProfileEndpoint;
import com.gallerel.corba.IT_IOR.ProfileEndpointSeqHolder;
import com.gallerel.corba.IT_IOR.ServiceEndpointManager;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkQueuePolicy;
import com.gallerel.corba.IT_WorkQueue.WorkQueuePolicyHelper;
import com.gallerel.corba.art.cdr.CodeSetUtility;
import com.gallerel.corba.atli_tcp_utils.AddrSpecificationList;
import com.gallerel.corba.iiopprofile.ProfileEndpointImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.CONV_FRAME.CodeSetComponentInfo;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.Policy;
import org.omg.CORBA.TRANSIENT;
import org.omg.IOP.TAG_CODE_SETS;

public abstract class ServiceEndpointManagerBase
    extends LocalObject
    implements ServiceEndpointManager
{
   
    private static final int MAX_PORT_VALUE             = 65535;
    /**
     * Limit on the pseudo-random port loop in create_atli_listener; since the loop gives up only
     * when attempts exceeds this value, it makes at most six tries after the first bind fails.
     */
    private static final int MAX_PORT_ALLOCATION_RETRIES= 5;
    
    private static final String DEFAULT_LOCAL_HOST_NAME = "localhost";
    /**
     * Fallback address used when the chosen local host name cannot be resolved.
     */
    private static final byte[] DEFAULT_LOCAL_HOST_ADDRESS =
                                         new byte[] {127, 0, 0, 1};

    private IIOPPerORBState           m_per_orb_state;
    /**
     * Starts as holding; once inactive is reached, change_state returns early for every request,
     * so no transition leaves it.
     */
    private EndpointState             m_state;
    /**
     * Maps ConnectionKey to IIOPTransportInterceptorImpl; guarded by its own monitor rather than
     * by this object.
     */
    private Map                       m_transport_interceptor_table;
    /**
     * Maps ListenerKey to Listener; read and written under this object's lock in
     * create_atli_listener and change_state.
     */
    private Map                       m_listener_table;
    private TransportAdapter          m_transport;

    // Cached data members for quick access on critical path
    //
    private   String         m_local_host;
    private   byte[]         m_local_host_address;
    /**
     * Low byte of the server version policy, e.g. a policy value of 0x0102 gives 2.
     */
    private   byte           m_version_minor;

    public void pend_completion() {}

    private ServiceEndpointManagerBase() {
    }
    
    protected
    ServiceEndpointManagerBase(
        IIOPPerORBState   per_orb_state
    ) {
        // per_orb_state is dereferenced on the next line, so it must not be null.
        m_per_orb_state               = per_orb_state;
        m_transport                   = m_per_orb_state.transport();
        m_state                       = EndpointState.holding;

        // Cache GIOP version policy value
       m_version_minor               = 
            (byte)(m_per_orb_state.server_version_policy() &0xFF);
    
        // Must run after m_per_orb_state is set, because it reads the hostname, domain and publish
        // settings from it.
        set_local_host();

        m_listener_table              = new HashMap();
        m_transport_interceptor_table
            = new HashMap();
    }
    
    protected final void
    add_components(
        ComponentSeqHolder   components,
        List                 new_components
    )
    {
        // An empty list leaves the holder untouched, so a null value stays null.
        if (new_components.size() == 0)
        {
            return;
        }

        Component[] full_collection = null;
        if (components.value != null)
        {
            full_collection =
                new Component[components.value.length +
                              new_components.size()];
            System.arraycopy(components.value, 0, full_collection, 
                             0, components.value.length);

            // Existing components keep their positions and new ones follow: 2 existing plus 3 new
            // gives 5 entries, with the new ones at indices 2 to 4; a list element that is not a
            // Component makes arraycopy throw ArrayStoreException.
            Object[] arg_components = new_components.toArray();
            System.arraycopy(arg_components, 0, full_collection,
                             components.value.length, arg_components.length);
        }
        else
        {
            // With no existing array, the holder gets exactly the list's contents as a Component
            // array.
            full_collection =
                (Component[])
                    new_components.toArray(
                        new Component[0]);
        }
            
        components.value = full_collection;
    }

    public abstract void add_components(
        byte[]                                object_key,
        EffectivePolicySet                    effective_policies,
        ComponentSeqHolder                    components
    );
   

    protected final void 
    add_profile_endpoint(
        ProfileEndpointSeqHolder   profile_endpoints,
        ProfileEndpoint            profile_endpoint
    )
    {
      // A new array is built on every call, so any caller still holding the old array does not see
      // the appended endpoint.
      ProfileEndpoint[] full_collection;

        if (profile_endpoints.value != null) {
            full_collection = 
                new ProfileEndpoint[
                    profile_endpoints.value.length + 1 ];
            System.arraycopy(
                profile_endpoints.value, 0, full_collection, 0,
                profile_endpoints.value.length);
            full_collection[profile_endpoints.value.length] = 
                profile_endpoint;
        } else {
            full_collection = new ProfileEndpoint[1];
            full_collection[0] = profile_endpoint;
        }
        
        profile_endpoints.value = full_collection;

    }


    public abstract void 
    add_profile_endpoints(
        byte[]                        object_key,
        EffectivePolicySet            effective_policies,
        Component[]                   components,
        ProfileEndpointSeqHolder      profile_endpoints
    );
      

    public void 
    change_state(
        EndpointState state
    )
    {
        synchronized(this)
        {
            // active and discarding both start every listener, holding stops them but keeps them
            // in the table, and inactive shuts them down; a request for the current state, or any
            // request once inactive, returns without touching listeners or interceptors.
            switch (state.value())
            {
                case EndpointState._active:
                    // Entered from holding or discarding; moving from discarding to active calls
                    // start_listening again on the same listeners.
                    if ((m_state == EndpointState.active) ||
                        (m_state == EndpointState.inactive)) 
                    {
                        return;
                    }
                    else
                    {
                        m_state = state;
                        start_listening();
                    }
                    break;

                case EndpointState._discarding:
                    if ((m_state == EndpointState.discarding) ||
                        (m_state == EndpointState.inactive)) 
                    {
                        return;
                    }
                    else
                    {
                        m_state = state;
                        start_listening();
                    }
                    break;

                case EndpointState._holding:
                    if ((m_state == EndpointState.holding) ||
                         (m_state == EndpointState.inactive)) 
                    {
                        return;
                    }
                    else
                    {
                        m_state = state;
                        stop_listening();
                    }
                    break;

                // Reachable from any other state, and no later call can leave it.
                case EndpointState._inactive:
                    if (m_state == EndpointState.inactive) 
                    {
                        return;
                    }
                    else
                    {
                        m_state = state;
                        shutdown_listeners();
                    }
                    break;
            }
            // Reached only after a real transition; the interceptor table lock is taken while this
            // lock is still held.
            propogate_endpoint_state_to_interceptors(m_state);
        }
    }


    protected final boolean
    component_is_present(
        Component[]     components,
        int             tag
    )
    {
        boolean return_value = false;
        // components must not be null; the scan stops at the first entry whose tag matches.
        for (int i = 0; i < components.length; i++)
        {
            if (components[i].tag() == tag)
            {
                return_value = true;
                break;
            }
        }
        return return_value;
    }


    protected final boolean
    component_is_present(
        Component[]     components,
        int             tag,
        ComponentHolder return_component
    )
    {
        boolean return_value = false;
        for (int i = 0; i < components.length; i++)
        {
            if (components[i].tag() == tag)
            {
                // The holder receives the first match only; on a miss it keeps whatever value it
                // had before.
                return_component.value = components[i];
                return_value = true;
                break;
            }
        }
        return return_value;
    }


    protected IIOPProfileData
    create_atli_listener(
        EffectivePolicySet   effective_policies,
        IIOPProfileData      prototype
    )
    {
        String   IIOP_host          = prototype.host();
        byte[]   IIOP_host_address = prototype.host_address();
        short    IIOP_port          = prototype.port();

        // The key carries the requested port. A request for port 0 therefore equals any stored key
        // with the same address and work queue, and reuses that listener instead of binding a new
        // one.
        ListenerKey listener_key =  
            create_listener_key(IIOP_host_address, IIOP_port, effective_policies);

        TCPListener  master_listener_atli = null;
        Listener     master_listener = null;
        short        local_port;

        synchronized(this)
        {
            // The lookup and the insert below share one lock, so two threads with an equal key
            // cannot both create a listener.
            Listener listener = (Listener)m_listener_table.get(listener_key);
            
            if (listener == null)
            {
                try
                {
                    master_listener_atli =
                        m_transport.create_listener(effective_policies,
                                                    IIOP_host_address, 
                                                    IIOP_port);
                }
                catch (IOError e)
                {
                    // A failed bind on an explicitly requested port is logged and reported as
                    // TRANSIENT without any retry.
                    if (IIOP_port != 0)
                    {
                        m_per_orb_state.log_message(
                            9,
                            (short)32,
                            IIOPEventMessages.SOCKET_SERVER_CREATE_ERROR_MSG,
                            m_transport.get_printable_error(e.error_data),
                            IIOP_port
                        );
                    
                        throw new TRANSIENT
                            (1230242571,
                             CompletionStatus.COMPLETED_NO);
                    }

                    // No fixed port requested: retry on pseudo-random ports
                    for (int attempts = 0; true; )
                    {
                        // Port is 1024 plus the current milliseconds modulo 1000, so it lies in
                        // 1024 to 2023; e.g. a clock ending in 437 ms gives port 1461. This retry
                        // calls the overload without policies.
                        int port = 1024
                            + (int)((System.currentTimeMillis() % 1000));
                        attempts++;
                        try
                        {
                            master_listener_atli =
                                m_transport.create_listener(IIOP_host_address, (short)port);
                            break;
                        }
                        catch (IOError ee)
                        {
                            if (attempts > MAX_PORT_ALLOCATION_RETRIES)
                            {
                                m_per_orb_state.log_message(
                                    9,
                                    (short)32,
                                    IIOPEventMessages.SOCKET_SERVER_CREATE_ERROR_MSG,
                                    m_transport.get_printable_error(ee.error_data),
                                    port
                                );

                                throw new TRANSIENT
                                    (1230242571,
                                     CompletionStatus.COMPLETED_NO);
                             }
                        }
                    }
                }
                
                // The bound port is read from the transport, which matters when port 0 was
                // requested.
                local_port = master_listener_atli.local_port();
                try
                {
                    master_listener =
                        create_listener(master_listener_atli,
                                        effective_policies);
                    // Listeners created while holding stay idle until change_state starts them.
                    if (m_state != EndpointState.holding)
                    {
                        master_listener.start_listening();
                    }
                }

                catch (IOException ee)
                {
                    m_per_orb_state.log_message(
                        9,
                        (short)32,
                        IIOPEventMessages.SOCKET_SERVER_CREATE_ERROR_MSG,
                        ee.toString(),
                        local_port
                    );
                
                    // Failure to wrap or start the listener uses a different TRANSIENT minor code
                    // than a bind failure.
                    throw new TRANSIENT
                        (1230242561,
                         CompletionStatus.COMPLETED_NO);
                }

                m_per_orb_state.log_message(
                    201,
                    (short)2,
                    IIOPEventMessages.SERVER_LISTENER_CREATED_MSG,
                    UnsignedUtility.shift_unsigned_short(local_port)
                );
                
                // The stored key gets the actually bound port, so later requests for that exact
                // port also match it; hashCode ignores the port, so this change does not affect
                // hashing.
                listener_key.set_port(local_port);
                m_listener_table.put(listener_key, master_listener);
            }
            else
            {
                // An existing listener's port is narrowed back to the short used in profile data.
                local_port = (short)listener.listen_port();
            }
        }
        // Host, address and minor version come from the prototype; only the port can differ from
        // it.
        return new IIOPProfileData(IIOP_host, local_port, IIOP_host_address,
                                   prototype.version_minor());
    }



    /**
     * Overridable hook; by default it wraps the ATLI listener in an IIOPListener that refers back
     * to this manager.
     */
    protected Listener
    create_listener(
        TCPListener          atli_listener,
        EffectivePolicySet   effective_policies
    )
        throws
            IOException
    {
        return new IIOPListener(m_per_orb_state, atli_listener,
                                effective_policies, this);
    }


    /**
     * Overridable hook for the listener table's key type; the default keys on address, port and
     * work queue policy.
     */
    protected ListenerKey
    create_listener_key(
        byte[]                host_address,
        short                 port,
        EffectivePolicySet    effective_policies
    )
    {
        return new IIOPListenerKey(host_address, port, effective_policies);
    }


    public synchronized EndpointState
    endpoint_state()
    {
        return m_state;
    }



    public final AddrSpecificationList 
    get_addr_spec_list(
        String                 local_host_id, 
        EffectivePolicySet     effective_policies
    ) 
    {
        // The last argument is true exactly when the ORB is configured not to publish its
        // hostname.
        return new AddrSpecificationList
           (
            m_per_orb_state.configuration(),
            effective_policies,
            m_per_orb_state.transport(),
            local_host_id,
            m_per_orb_state.local_hostname(),
            m_per_orb_state.local_domain(),
            !m_per_orb_state.publish_hostname()
           );
    }


    protected Component
    get_code_sets_component(
        EffectivePolicySet effective_policies
    )
    {
        CodeSetComponent code_set_component = null;

        if (m_per_orb_state.negotiate_transmission_codeset())
        {
            CodeSetComponentInfo codeset_info = 
                CodeSetUtility.get_local_codesets();

            ComponentFactory cs_component_factory = 
                m_per_orb_state.ior_manager().find_component_factory(
                                                  TAG_CODE_SETS.value);
            CodeSetComponentFactory code_set_factory = null;

            // A factory registered for the tag that is not a CodeSetComponentFactory makes narrow
            // throw BAD_PARAM, which is ignored here.
            try
            {
                code_set_factory  =
                    CodeSetComponentFactoryHelper.narrow(cs_component_factory);
            }
            catch (BAD_PARAM bad_param) { /* NOP */ }

            if (code_set_factory != null)
            {
                code_set_component = 
                    code_set_factory.get_codeset_component(
                        codeset_info
                    );
            }
        }
        // Null when codeset negotiation is off, when no factory is registered, or when the factory
        // has the wrong type.
        return code_set_component;
    }

 
    protected boolean
    iiop_profile_is_present(
        ProfileEndpoint[]  profile_endpoints
    )
    {
        boolean return_value      = false;

        if (profile_endpoints == null)
        {
            return false;
        }
        
        for (int i = 0; i < profile_endpoints.length; i++)
        {
            // Presence is decided by the concrete ProfileEndpointImpl class, not by any profile
            // tag.
            if (profile_endpoints[i] instanceof ProfileEndpointImpl)
            {
                return_value = true;
                break;
            }
        }

        return return_value;
    }


    private void
    propogate_endpoint_state_to_interceptors(
        EndpointState  state
    )
    {
        synchronized (m_transport_interceptor_table)
        {
            Iterator interceptors =
                m_transport_interceptor_table.values().iterator();
            while (interceptors.hasNext())
            {
                IIOPTransportInterceptorImpl interceptor = 
                    (IIOPTransportInterceptorImpl)interceptors.next();
                interceptor.endpoint_state(state);
            }
        }
    }


    public void
    register_interceptor(
        ConnectionKey                 connection_key,
        IIOPTransportInterceptorImpl  interceptor
    )
    {
        synchronized (m_transport_interceptor_table)
        {
            // Registering an interceptor under an existing key replaces the previous one.
            m_transport_interceptor_table.put(connection_key, interceptor);
        }
    }


    private void 
    set_local_host()
    {
        try {
               // Priority is the configured hostname first, then the system host name if hostnames
               // are published, otherwise the system's IP address text.
               m_local_host = (m_per_orb_state.local_hostname() != null)
                    ? m_per_orb_state.local_hostname()
                    : ((m_per_orb_state.publish_hostname())
                      ? InetAddress.getLocalHost().getHostName()
                      : InetAddress.getLocalHost().getHostAddress());
            // The domain is appended only to names without a dot; e.g. host alpha with domain
            // example.org becomes alpha.example.org, while an IP literal already contains dots and
            // is left unchanged.
            if ((m_per_orb_state.local_domain() != null) &&
                (m_local_host.indexOf(".") == -1))
            {
                m_local_host = m_local_host + "." +
                                m_per_orb_state.local_domain();
            }
        }
        catch (java.lang.Exception e)
        {
            // Any failure while reading the local host falls back to localhost.
            m_local_host = DEFAULT_LOCAL_HOST_NAME;
        }
        try {
            // Resolves the chosen name, or parses it directly when it is an IP literal.
            m_local_host_address =
                InetAddress
                    .getByName(m_local_host)
                    .getAddress();
        }
        catch (java.lang.Exception e)
        {
            m_local_host_address = DEFAULT_LOCAL_HOST_ADDRESS;
        }
    }

    private void 
    shutdown_listeners()
    {
        // Called from change_state with this object's lock held, which keeps the table from
        // changing mid-iteration.
        Iterator listeners = m_listener_table.values().iterator();
        while (listeners.hasNext())
        {
            Listener listener = (Listener)listeners.next();
            listener.shutdown();
        }
    }


    private void 
    start_listening()
    {
        Iterator listeners = m_listener_table.values().iterator();
        while (listeners.hasNext())
        {
            Listener listener = (Listener)listeners.next();
            listener.start_listening();
        }
   }

    private void 
    stop_listening()
    {
        Iterator listeners = m_listener_table.values().iterator();
        while (listeners.hasNext())
        {
            Listener listener = (Listener)listeners.next();
            listener.stop_listening();
        }
    }


    public void 
    unregister_interceptor(ConnectionKey connection_key)
    {
        synchronized (m_transport_interceptor_table)
        {
            m_transport_interceptor_table.remove(connection_key);
        }
    }


    /**
     * Listener table key; equality treats a port of 0 on either side as matching any port.
     */
    protected static class
    IIOPListenerKey
    implements ListenerKey
    {
        
        private byte[]               m_address;
        private int                  m_port;
        private WorkQueue            m_work_queue; 

        IIOPListenerKey(byte[] address, int port, EffectivePolicySet effective_policies)
        {
            m_address = address;
            m_port = port;
            m_work_queue = get_work_queue(effective_policies);
        }

        // A port of 0 matches any port
        private boolean compatible(IIOPListenerKey other)
        {
            // E.g. a key with port 0 matches keys with port 9000 or port 0, but keys with ports
            // 9000 and 9001 do not match each other.
            boolean port_test = (( m_port == 0 ) || (other.m_port == 0 ) ||
                                 (m_port == other.m_port));

            // Only the first four address bytes are compared, so each address must have at least
            // four bytes. Keys without a work queue match only other keys without one.
            return port_test &&
                   (m_address[0] == other.m_address[0] &&
                    m_address[1] == other.m_address[1] && 
                    m_address[2] == other.m_address[2] &&
                    m_address[3] == other.m_address[3]) &&
                   (( m_work_queue == null && other.m_work_queue == null ) ||
                    (m_work_queue != null &&
                     m_work_queue._is_equivalent(other.m_work_queue)));
        }

        public boolean equals(Object other)
        {
            return other != null && other instanceof IIOPListenerKey &&
            compatible((IIOPListenerKey)other);
        }

        private WorkQueue
        get_work_queue(
            EffectivePolicySet effective_policies
        )
        {
            WorkQueue queue = null;

            // Looks up a policy by numeric type; any policy found that does not narrow to
            // WorkQueuePolicy leaves the queue null.
            Policy policy = 
                    effective_policies.get_policy(
                       1230266195
                    );
            if (policy != null) {
                WorkQueuePolicy custom_wq_policy = null;
                try 
                { 
                custom_wq_policy = 
                    WorkQueuePolicyHelper.narrow(policy);
                } catch (BAD_PARAM badParam){}
                if (custom_wq_policy != null) { queue = custom_wq_policy.work_queue(); }
            }
            return queue;
        }

            

        /**
         * The port is left out so that keys matching through a port-0 wildcard can hash alike, and
         * so that set_port does not change the hash.
         */
        public int hashCode()
        {
            int new_addr = m_address[0] << 8 +
                m_address[1] << 8 + m_address[2] << 8 + m_address[3];
            return new_addr +
                ((m_work_queue != null) ? m_work_queue._hash(Integer.MAX_VALUE) : 0);
        }
    
        /**
         * Only the port is mutable; address and work queue are fixed when the key is constructed.
         */
        public void set_port(int port)
        {
            m_port = port;
        }
        
        public String toString()
        {
            return 
                "IIOPListenerKey for: " + 
                m_address[0] + "." + m_address[1] + "." + m_address[2] + "." + m_address[3] +
                ":" +
                m_port +
                ":" +
                m_work_queue;
        }
    }
}
