package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.Any;
import org.omg.CORBA.Context;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.IOP.ServiceContext;
import org.omg.TimeBase.UtcT;

/**
 * Per-request view handed to interceptors; the setters move status() on from REQUEST_IN_PROGRESS
 * to a final outcome.
 */
public interface ServerRequestData extends org.omg.CORBA.Object {

    /**
     * Returns the operation name of the request.
     */
    public String operation();

    /**
     * Returns the arguments of the current invocation.
     */
    public NVList arguments();

    /**
     * Sets the arguments of the current invocation to the list provided.
     */
    public void arguments(NVList argList);

    /**
     * Returns the exception to be thrown on completion of the invocation.
     */
    public Any except();

    /**
     * Returns the result of the current invocation.
     */
    public Any result();

    /**
     * Allows the inbound interceptor to set the result of an invocation.
     */
    public void result(Any the_result);

    /**
     * Triggers response processing on the inbound portion of the interceptor chain.
     */
    public void set_success();

    /**
     * Allows the inbound interceptor to throw an exception to the user and
     *  trigger exception processing at the next stage in the inbound interceptor chain.
     *  @param the_exception The exception to be thrown.
     *  @param system_exception Whether the exception is a system exception.
     */
    public void set_exception(Any the_exception, boolean system_exception);
    
    /**
     * Sets the IOR to which the request is forwarded.
     */
    public void set_forward_ior(IOR the_forward_ior, boolean permanent);

    /**
     * Gets the IOR to which the request is forwarded.
     */
    public IOR forward_ior();
    
    /**
     * Retrieves the object key of an incoming invocation
     */
    public byte[] object_key();
    
    /**
     * Gets the incoming invocation's request contexts 
     */
    public ServiceContext[] request_contexts();
    
    /**
     * Gets the outgoing invocation's reply contexts 
     */
    public ServiceContext[] reply_contexts();

    /**
     * Sets the reply context to the passed value
     */
    public void reply_contexts(ServiceContext[] reply_contexts);

    /**
     * Gets the incoming invocation's ending time 
     */
    public UtcT request_end_time();
    
    /**
     * Gets the outgoing reply's  ending time 
     */
    public UtcT reply_end_time();
    
    /**
     * Returns the status of the current invocation.
     */
    public ServerRequestStatus status();
    
    /**
     * bring the effective policy of the current request, based on the object key
     */
    public EffectivePolicySet policies();

    /**
     * The client context.
     */
    public Context client_context();

    /**
     * The ORB that is handling this request.
     */
    public ORB orb();

    
    /**
    * Returns per-connection thread context information,
    */
    public ThreadContext thread_context();
}
