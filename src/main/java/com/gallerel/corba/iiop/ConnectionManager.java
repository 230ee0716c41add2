package com.gallerel.corba.iiop;

/**
 * This interface should be implemented by an object, which will serve as 
 * the connection manager of a particular instance of a transport object.   
 * The transport object notifies its connection manager of such events as  
 * when connections complete successfully, when they are finished with  
 * their operation, when they are about to enter a long-term mode of  
 * operation, and when they close.  Waiters should register a callback,
 * which will be notified when they may proceed.
 */
public interface ConnectionManager
{
    /**
    Informs transport that they should establish a connection when it is ok.
    @param cb Callback, which must implement 
    ConnectionAvailableCallback and will be notified at that time.
    */
    void callback_when_connection_allowed(ConnectionAvailableCallback cb);
    
    /**
     * Informs connection manager that the indicated transport implementation  
     * will potentially be a long-term busy connection and should not  
     * be considered in the determination of connections to reap.
    @param trans Transport implementation which is busy for a long time.
    */
    void connection_busy(IIOPTransportInterceptorImpl trans);
    
    /**
    Informs connection manager that the indicated transport implementation 
    is no longer in service and that its management priviledges are now void
    @param trans Transport implementation which is now closed
    */
    void connection_closed(IIOPTransportInterceptorImpl trans);
    
    /**
     * Informs connection manager that a connection has completed 
     * successfully 
    @param trans Transport implementation which has successfully completed
    */
    void connection_created(IIOPTransportInterceptorImpl trans);
    
    /**
     * Informs connection manager that the indicated transport is  
     * currently unused and available for reaping if necessary
    @param trans Transport implementation which is now idle
    */
    void connection_idle(com.gallerel.corba.iiop.IIOPTransportInterceptorImpl trans);
    
    /**
     * It is possible that a client of this service may first use a connection permit and 
     * then later not use it.  When this occurs, it is then necessary to return the unused
     * connection permit to the ConnectionManager, which when then inform and activate 
     * any connection acquisition attempt in waiting.
     */
    void connection_permit_unused();
    
    /**
     * Connection managers monitor the number of existing connections in the system and
     * allow or disallow future connection attempts based on configured "hard-limit" and/or
     * "soft-limit" values. 
     */
    boolean ok_to_connect_now();
    
    /**
     * This method is an alternative to the registry of callbacks, which allows the
     * calling thread to wait until a connection is allowed.  When this method returns
     * a connection acquisition permit has been acquired.  If no connection attempt
     * will be made after all, connection_permit_unused() should be called to free up
     * waiting connection attempts.
     */
    void wait_until_connection_allowed();
}
