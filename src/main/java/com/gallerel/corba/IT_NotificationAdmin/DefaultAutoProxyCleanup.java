package com.gallerel.corba.IT_NotificationAdmin;

/** Default for automatic cleanup of proxy objects.
 */
 
public interface DefaultAutoProxyCleanup
{
	/**
	 * Proxy objects are not cleaned up automatically by default.
	 */
	public final static boolean value = false;
} // interface DefaultAutoProxyCleanup
