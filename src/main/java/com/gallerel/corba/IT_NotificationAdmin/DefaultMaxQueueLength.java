package com.gallerel.corba.IT_NotificationAdmin;

/** Default limit on queue length.
 */
 
public interface DefaultMaxQueueLength
{
	/**
	 * Queue length limit used when none is configured.
	 */
	public final static int value = 4096;
} // interface DefaultMaxQueueLength
