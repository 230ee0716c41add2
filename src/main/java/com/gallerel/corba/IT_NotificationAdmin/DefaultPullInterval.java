package com.gallerel.corba.IT_NotificationAdmin;

/** Default interval for fetching messages with pull operations.
 */
 
public interface DefaultPullInterval
{
	/**
	 * Pull interval used when none is configured.
	 */
	public final static int value = 1000;
} // interface DefaultPullInterval
