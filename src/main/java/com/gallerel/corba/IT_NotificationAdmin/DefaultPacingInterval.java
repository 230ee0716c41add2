package com.gallerel.corba.IT_NotificationAdmin;

/** Default event delivery pacing interval.
 */
 
public interface DefaultPacingInterval
{
	/**
	 * Delivery pacing interval used when none is configured.
	 */
	public final static int value = 6000;
} // interface DefaultPacingInterval
