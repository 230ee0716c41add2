/*
 * Declares a factory that creates transport interceptors for TCP connections, each given the
 * endpoint manager it serves. Client-side interceptors are created and later unregistered by
 * ConnectionKey, while server-side ones are created without any key.
 */
package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_ATLI_TCP.TCPConnection;
import com.gallerel.corba.IT_GIOP.TransportInterceptor;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

public interface TransportInterceptorFactory
    extends InterceptorFactory
{
    public abstract void
    unregister_interceptor(
        ConnectionKey connection_key
    );

    public abstract TransportInterceptor
    create_transport_interceptor(
        TCPConnection            atli_connection,
        ConnectionKey            connection_key,
        EffectivePolicySet       effective_policies, 
        ServiceEndpointManagerBase  sepmb
    );

    /**
     * Takes no ConnectionKey, unlike create_transport_interceptor.
     */
    public abstract TransportInterceptor
    create_server_transport_interceptor(
        TCPConnection                   atli_connection,
        EffectivePolicySet              effective_policies, 
        ServiceEndpointManagerBase      sepmb
    );
}
