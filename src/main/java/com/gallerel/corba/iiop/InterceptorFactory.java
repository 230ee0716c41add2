package com.gallerel.corba.iiop;

/**
 * INTERNAL INTERFACE.
 * Interceptor factories should implement this interface and 
 * provide any necessary state required to afford interceptor
 * creation.
 */

public interface InterceptorFactory 
{

	/**
	 * Shuts down the factory.
	 */

	void shutdown();
}
