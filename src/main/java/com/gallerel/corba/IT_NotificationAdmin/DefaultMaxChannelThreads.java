package com.gallerel.corba.IT_NotificationAdmin;

/** Default maximum number of channel threads.
 */
 
public interface DefaultMaxChannelThreads
{
	/**
	 * Channel thread ceiling used when none is configured.
	 */
	public final static int value = 2;
} // interface DefaultMaxChannelThreads
