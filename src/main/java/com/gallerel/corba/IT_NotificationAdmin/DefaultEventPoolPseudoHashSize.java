package com.gallerel.corba.IT_NotificationAdmin;

/** Default pseudo hash size for the event pool.
 */
 
public interface DefaultEventPoolPseudoHashSize
{
	/**
	 * Event pool pseudo hash size when none is configured.
	 */
	public final static int value = 512;
} // interface DefaultEventPoolPseudoHashSize
