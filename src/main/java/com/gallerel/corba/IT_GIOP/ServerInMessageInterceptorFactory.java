package com.gallerel.corba.IT_GIOP;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;

/**
 * Server In Message Interceptor Factory
 *
 * Creates interceptors for the server side.
 **/
public interface ServerInMessageInterceptorFactory 
	extends org.omg.CORBA.Object {

    /**
     * A name for the factory; nothing here requires it to be unique.
     */
    public String name();

    /**
     * Returns the interceptor to sit in front of anOut, built for the given policies and work
     * queue.
     */
    public OutMessageInterceptor create_interceptor (EffectivePolicySet policies,
    		                                  OutMessageInterceptor anOut,
						  WorkQueue workQueue);

    
}
