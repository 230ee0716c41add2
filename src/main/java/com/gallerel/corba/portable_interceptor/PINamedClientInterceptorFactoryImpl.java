/*
 * Builds client stream wrappers for a portable ClientRequestInterceptor, passing the interceptor's
 * own name() to the base factory.
 */
package com.gallerel.corba.portable_interceptor;

import com.gallerel.corba.IT_Binding.ClientInterceptor;

import org.omg.PortableInterceptor.ClientRequestInterceptor;

/**
 * @class PINamedClientInterceptorFactoryImpl
 */
class PINamedClientInterceptorFactoryImpl
    extends PIClientInterceptorFactoryBaseImpl
{
    PINamedClientInterceptorFactoryImpl(PIPerORBStateImpl per_orb_state,
				        ClientRequestInterceptor portable_interceptor)
    {
	super(per_orb_state, portable_interceptor, portable_interceptor.name());
    }

    protected ClientInterceptor create_interceptor(Object next_interceptor)
    {
        // The argument must be a PIClientStreamRequestInterceptorImpl, since the copy constructor
        // casts it and copies its ORB state, interceptor and next link.
        return new PIClientStreamRequestInterceptorImpl(next_interceptor);
    }

    /**
     * @method toString
     * @return java.lang.String
     */
    public String toString()
    {
	return "PINamedClientInterceptorFactoryImpl[name=" + name() + "]";
    }
}
