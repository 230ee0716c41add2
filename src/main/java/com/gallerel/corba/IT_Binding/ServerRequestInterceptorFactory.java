package com.gallerel.corba.IT_Binding;

import com.gallerel.corba.IT_Policy.EffectivePolicySet;

/**
 *  This interface is implemented by a class that constructs
 *  plug-in interceptors for an orthogonal policy.
 */
public interface ServerRequestInterceptorFactory extends org.omg.CORBA.Object {
    /**
     * Gets the interceptor for a particular policy, passing in the current chain
     *  so that a policy can provide its interceptor elements at the correct relative position.
     */
    public ServerRequestInterceptor get_interceptor(EffectivePolicySet effective_policies, ServerRequestInterceptor next_interceptor);
    
    /**
     * Associates a name with the factory for list management.
     */
    public String name();
}
