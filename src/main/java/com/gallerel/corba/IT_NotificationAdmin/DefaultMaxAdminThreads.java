package com.gallerel.corba.IT_NotificationAdmin;

/** Default maximum number of admin threads.
 */
 
public interface DefaultMaxAdminThreads
{
	/**
	 * Admin thread ceiling used when none is configured.
	 */
	public final static int value = 2;
} // interface DefaultMaxAdminThreads
