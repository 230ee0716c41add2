package com.gallerel.corba.iiop;

import com.gallerel.corba.IT_ATLI.AcceptEventHandler;

/**
 * INTERNAL INTERFACE.
 * The required interface used to obtain connection attempts.
 * Also exposes requirements for any implementations of this interface.
 * 
 */

public interface Listener extends AcceptEventHandler, ConnectionAvailableCallback
{
	/**
	 * Starts listening for connection attempts.
	 */
	
	void start_listening();

	/**
	 * Stops listening for connection attempts.
	 */
	
	void stop_listening();
	
	/**
	 * Notifies the listener of shutdown.
	 */
	
	void shutdown();
	
	/**
	 * Called to determine the listening port.
	 * 
	 * @return The IP port being listened on.
	 */
	
	int listen_port();
	
}  // Listener
