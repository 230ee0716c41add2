package com.gallerel.corba.IT_NotificationAdmin;

/** Default event reliability.
 */
 
public interface DefaultEventReliability
{
	/**
	 * Events are not reliable unless configured otherwise.
	 */
	public final static boolean value = false;
} // interface DefaultEventReliability
