package com.gallerel.corba.IT_NotificationAdmin;

/** Default limit on number of channels.
 */
 
public interface DefaultMaxChannels
{
	/**
	 * Channel limit default; zero is the value used when unset.
	 */
	public final static int value = 0;
} // interface DefaultMaxChannels
