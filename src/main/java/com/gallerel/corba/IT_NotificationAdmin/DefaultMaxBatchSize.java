package com.gallerel.corba.IT_NotificationAdmin;

/** Default limit on the number of events
 *  allowed in a batch for batching proxies.
 */
 
public interface DefaultMaxBatchSize
{
	/**
	 * At most this many events go in one batch by default.
	 */
	public final static int value = 32;
} // interface DefaultMaxBatchSize
