/*
 * Builds server request interceptor wrappers for a portable ServerRequestInterceptor, passing the
 * interceptor's own name() to the base factory.
 */
package com.gallerel.corba.portable_interceptor;

import org.omg.PortableInterceptor.ServerRequestInterceptor;

/**
 * @class PINamedServerRequestInterceptorFactoryImpl
 */
class PINamedServerRequestInterceptorFactoryImpl
    extends PIServerRequestInterceptorFactoryBaseImpl
{
    PINamedServerRequestInterceptorFactoryImpl(PIPerORBStateImpl       per_orb_state,
				               ServerRequestInterceptor server_request_interceptor)
    {
	// Calls name() on the interceptor here, so a null server_request_interceptor throws
	// NullPointerException.
	super(per_orb_state,          server_request_interceptor, server_request_interceptor.name());
    }

    protected com.gallerel.corba.IT_Binding.ServerRequestInterceptor create_interceptor(Object next_interceptor)
    {
	// Each call builds a fresh wrapper from next_interceptor.
	return new PIServerRequestInterceptorImpl(next_interceptor);
    }

    /**
     * @method toString
     * @return java.lang.String
     */
    public String toString()
    {
	return "PINamedServerRequestInterceptorFactoryImpl[name=" +
	    name() +
	    "]";
    }
}
