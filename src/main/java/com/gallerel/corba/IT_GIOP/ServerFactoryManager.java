package com.gallerel.corba.IT_GIOP;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;

/**
 * Server Factory Manager
 *
 * Keeps the registered server in message interceptor factories.
 **/
public interface ServerFactoryManager 
	extends org.omg.CORBA.Object 
{

    /**
     * Takes the policies, the downstream out interceptor and the work queue that every registered
     * factory's create_interceptor also takes.
     */
    public void get_server_binding(EffectivePolicySet policies, OutMessageInterceptor anOut, WorkQueue work_queue);

    /**
     * Adds a factory; unregister_factory removes one.
     */
    public void register_factory(ServerInMessageInterceptorFactory factory);

    public void unregister_factory(ServerInMessageInterceptorFactory factory);
    
};
