package com.gallerel.corba.IT_NotificationAdmin;

/** Default maximum number of factory threads.
 */
 
public interface DefaultMaxFactoryThreads
{
	/**
	 * Factory thread ceiling used when none is configured.
	 */
	public final static int value = 2;
} // interface DefaultMaxFactoryThreads
