package com.gallerel.corba.IT_NotificationAdmin;

/** Default limit on number of times a proxy supplier
 *  retries to deliver an event.
 */
 
public interface DefaultMaxProxySupplierRetries
{
	/**
	 * A proxy supplier retries delivery this many times by default.
	 */
	public final static int value = 3;
} // interface DefaultMaxProxySupplierRetries
