package com.gallerel.corba.IT_NotificationAdmin;

/** Default delay between ProxySupplier->Consumer 
 *  delivery attempts.
 */
 
public interface DefaultProxySupplierRetryDelay
{
	/**
	 * Delay between proxy supplier delivery attempts by default.
	 */
	public final static int value = 1000;
} // interface DefaultProxySupplierRetryDelay
