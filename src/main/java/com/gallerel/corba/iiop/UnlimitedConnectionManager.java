/*
 * Connection manager that places no limit on connections. Every permit check succeeds, waiting
 * never blocks, and a requester's callback runs at once on the calling thread. Connection
 * lifecycle notifications are accepted and ignored, so no state is kept.
 */
package com.gallerel.corba.iiop;

final class UnlimitedConnectionManager
    implements ConnectionManager
{
    public final void
    callback_when_connection_allowed(
        ConnectionAvailableCallback requester
    )
    {
        // The callback runs synchronously before this method returns.
        requester.connection_allowed();
    }
    
    public final void connection_busy(
        IIOPTransportInterceptorImpl itii
    )
    {
    }
    
    public final void connection_closed(
        IIOPTransportInterceptorImpl itii
    )
    {
    }
    
    public final void connection_created(
        IIOPTransportInterceptorImpl itii
    )
    {
    }
    
    public final void connection_idle(
        IIOPTransportInterceptorImpl itii
    )
    {
    }
    
    public final void connection_permit_unused()
    {
    }
    
    public final boolean ok_to_connect_now()
    {
        // Always true, so callers never need to wait for a permit.
        return true;
    }
    
    public final void
    wait_until_connection_allowed()
    {
    }

    public String toString()
    {
        return "UnlimitedConnectinManager";
    }

}
