package com.gallerel.corba.IT_NotificationAdmin;

/** Default limit on number of consumers.
 */
 
public interface DefaultMaxConsumers
{
	/**
	 * Consumer limit default; zero is the value used when unset.
	 */
	public final static int value = 0;
} // interface DefaultMaxConsumers
