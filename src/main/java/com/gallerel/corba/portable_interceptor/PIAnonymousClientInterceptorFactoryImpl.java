package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ClientInterceptor;

import java.util.Iterator;
import java.util.LinkedList;

import org.omg.PortableInterceptor.ClientRequestInterceptor;

class PIAnonymousClientInterceptorFactoryImpl extends PIClientInterceptorFactoryBaseImpl
{
    private static final String ANONYMOUS_PORTABLE_INTERCEPTOR_NAME = "AnonymousPortableInterceptors";

    // A list of ClientRequestInterceptors
    LinkedList m_subsequent_portable_interceptors;

    PIAnonymousClientInterceptorFactoryImpl (PIPerORBStateImpl   per_orb_state,
                                             ClientRequestInterceptor    portable_interceptor)
    {
        super(per_orb_state, portable_interceptor, ANONYMOUS_PORTABLE_INTERCEPTOR_NAME);
        // The interceptors are kept in registration order. create_interceptor wraps them in that
        // same order.
        m_subsequent_portable_interceptors = new LinkedList();
    }

    /**
     * Adds a subsequent Portable Interceptor.
     * @param portable_interceptor The Portable Interceptor to be added.
     */
    protected void add_client_request_interceptor (ClientRequestInterceptor portable_interceptor)
    {
        m_subsequent_portable_interceptors.add (portable_interceptor);
    }


    /**
     * Creates a PIClientStreamRequestInterceptorImpl for the given per-binding
     * state and builds a chain of wrappers for the subsequent Portable
     * Interceptors, each new wrapper wrapping the previously created one in
     * the order in which they were registered. The last created wrapper is
     * set as the head of the chain.
     */
    protected ClientInterceptor create_interceptor (Object per_bind_state)
    {
        PIClientStreamRequestInterceptorImpl head_wrapper_interceptor =
            new PIClientStreamRequestInterceptorImpl (per_bind_state);

        PIClientStreamRequestInterceptorImpl previous_interceptor =
            head_wrapper_interceptor;
        
        PIClientStreamRequestInterceptorImpl subsequent_interceptor =
            head_wrapper_interceptor;

        // With no subsequent interceptors the loop does not run, and the base wrapper becomes its
        // own head. Each new wrapper gets the one before it as its subsequent interceptor. With
        // interceptors A and B, the chain is B -> A -> base, and B is the head.
        for (Iterator i = m_subsequent_portable_interceptors.iterator();
             i.hasNext(); )
        {
            ClientRequestInterceptor it = (ClientRequestInterceptor)i.next();
            previous_interceptor =
                new PIClientStreamRequestInterceptorImpl(m_per_orb_state, it,
                                                         subsequent_interceptor);
            subsequent_interceptor = previous_interceptor;
        }
        // The base wrapper is returned, but it records the outermost wrapper. Callers then take
        // the start of the chain from head_wrapper_interceptor().
        head_wrapper_interceptor.head_wrapper_interceptor (previous_interceptor);

        return head_wrapper_interceptor;
    }

    /**
     * Returns the class name.
     */
    public String toString()
    {
        return "PIAnonymousClientInterceptorFactoryImpl";
    }

}
