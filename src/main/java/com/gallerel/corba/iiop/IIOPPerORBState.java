package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Config.Configuration;
import com.gallerel.corba.IT_GIOP.ServerFactoryManager;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactory;
import com.gallerel.corba.IT_IOR.IORManager;

import org.omg.CORBA.ORB;

/**
 *
 * Provides ORB wide resources.
 *
 **/

public interface IIOPPerORBState extends EventLogger
{

    /**
     * The TCP receive buffer size.
     *
     */

    int recv_buffer_size();



    /**
     * The TCP send buffer size.
     *
     */

    int send_buffer_size();


    /**
     * The maximum buffer size.
     */

    int max_buffer_size();



    /**
     * The default buffer size.
     */

    int default_buffer_size();



    /**
     * The hard limit for incoming messages.
     */

    int incoming_hard_limit();



    /**
     * The soft limit for incoming messages.
     */

    int incoming_soft_limit();



    /**
     * The hard limit for outgoing messages.
     */

    int outgoing_hard_limit();


    /**
     * The soft limit for outgoing messages.
     */

    int outgoing_soft_limit();

    /**
     * boolean configuration flag to disable Nagle algorithm.
     */

    boolean no_delay();



    /**
     * boolean configuration flag to set the publish hostname state.
     */

    boolean publish_hostname();



    /**
     * boolean configuration flag to set the code set negotiation
     * state.
     *
     */

    boolean negotiate_transmission_codeset();


    /**
     * The number of segments to pre-allocate.
     */

    int segment_preallocation();



    /**
     * The local domain associated with this ORB runtime.
     */

    String local_domain();



    /**
     * The local host name associated with this ORB Runtime.
     *
     */

    String local_hostname();



    /**
     * The client version policy in effect for this ORB runtime.
     */

    int client_version_policy();

    /**
     * The server version policy in effect for this ORB runtime.
     */

    int server_version_policy();



    /**
     * The number of connection attempts to make.
     */

    int connection_attempts();


    /**
     * The amount of time to wait between connection attempts.
     *
     */

    int connection_retry_delay();



    /**
     * The ORB with which this state is associated.
     */

    ORB orb();


    /**
     * The ConnectionManager used by clients.
     */

    ConnectionManager client_connection_manager();


    /**
     * The ConnectionManager used by servers.
     */

    ConnectionManager server_connection_manager();


    /**
     * The ServerFactoryManager used by the server to obtain
     * server bindings for incoming requests.
     */

    ServerFactoryManager server_factory_manager();


    /**
     * The IORManager used by this ORB.
     */

    IORManager ior_manager();


    /**
     * The BindingManager used by this ORB.
     */

    BindingManager binding_manager();


    /**
     * The transport used by this ORB.
     */

    TransportAdapter transport();


    /**
     * The TransportInterceptorFactory implementation used by the ORB.
     */

    TransportInterceptorFactory transport_interceptor_factory();


    /**
     * The IIOPSegmentFactory object used by this ORB.
     */

    IIOPSegmentFactory segment_factory();


    /**
     * Indicates if the ORB Runtime should recycle segments.
     */

    boolean recycle_segments();


    /**
     * The CodeSetComponentFactory used to create CodeSetComponent objects.
     *
     */

    CodeSetComponentFactory codeset_component_factory();


    /**
     * The configuration object used for configuration purposes.
     */

    Configuration configuration();


    /**
     * The factory for IIOP profile iterators.
     */

    IIOPProfileIteratorFactory iiop_profile_iterator_factory();
}
