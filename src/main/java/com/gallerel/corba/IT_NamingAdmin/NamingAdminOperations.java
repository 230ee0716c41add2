package com.gallerel.corba.IT_NamingAdmin;

/**
 * Operations act on the naming service process itself.
 */
public interface NamingAdminOperations
{
	/** Shuts down the naming service.
	 */
	
	public void shutdown();	
} // interface NamingAdminOperations
