package com.gallerel.corba.portable_interceptor;

import java.util.Iterator;
import java.util.LinkedList;

import org.omg.PortableInterceptor.ServerRequestInterceptor;

class PIAnonymousServerRequestInterceptorFactoryImpl extends PIServerRequestInterceptorFactoryBaseImpl
{
    private static final String ANONYMOUS_PORTABLE_INTERCEPTOR_NAME = "AnonymousPortableInterceptors";

    // A list of ServerRequestInterceptors
    LinkedList m_subsequent_portable_interceptors;

    PIAnonymousServerRequestInterceptorFactoryImpl(PIPerORBStateImpl     per_orb_state,
            ServerRequestInterceptor     portable_interceptor)
    {
        super(per_orb_state, portable_interceptor, ANONYMOUS_PORTABLE_INTERCEPTOR_NAME);
        // The interceptors are kept in registration order, and the last one added ends up
        // outermost in every chain built afterwards.
        m_subsequent_portable_interceptors = new LinkedList();
    }

    /**
     * Adds a subsequent Portable Interceptor.
     * @param portable_interceptor The Portable Interceptor to be added.
     */
    protected void add_server_request_interceptor (ServerRequestInterceptor portable_interceptor)
    {
        m_subsequent_portable_interceptors.add (portable_interceptor);
    }


    /**
     * Creates a PIServerRequestInterceptorImpl for the given per-binding
     * state and builds a chain of wrappers for the subsequent Portable
     * Interceptors, each new wrapper wrapping the previously created one in
     * the order in which they were registered. The last created wrapper is
     * set as the head of the chain.
     */
    protected com.gallerel.corba.IT_Binding.ServerRequestInterceptor create_interceptor (
            Object per_bind_state)
    {
        PIServerRequestInterceptorImpl head_wrapper_interceptor =
            new PIServerRequestInterceptorImpl (per_bind_state);

        PIServerRequestInterceptorImpl previous_interceptor =
            head_wrapper_interceptor;
        
        PIServerRequestInterceptorImpl subsequent_interceptor =
            head_wrapper_interceptor;

        // This is the same chaining as the client factory. With A and B registered, the chain is B
        // -> A -> base, and the head is B. With no interceptors, the head is the base wrapper
        // itself.
        for (Iterator i = m_subsequent_portable_interceptors.iterator();
             i.hasNext(); )
        {
            ServerRequestInterceptor it = (ServerRequestInterceptor)i.next();
            previous_interceptor =
                new PIServerRequestInterceptorImpl(m_per_orb_state, it,
                                                   subsequent_interceptor);
            subsequent_interceptor = previous_interceptor;
        }
        // The returned object is the base wrapper, and the start of the chain is reached through
        // it.
        head_wrapper_interceptor.head_wrapper_interceptor (previous_interceptor);

        return head_wrapper_interceptor;
    }

    /**
     * Returns the class name.
     */
    public String toString()
    {
        return "PIAnonymousServerRequestInterceptorFactoryImpl";
    }

}
