package com.gallerel.corba.IT_NotificationAdmin;

/** Default limit on number of events per consumer
 */
 
public interface DefaultMaxEventsPerConsumer
{
	/**
	 * Per consumer event limit default; zero when unset.
	 */
	public final static int value = 0;
} // interface DefaultMaxEventsPerConsumer
