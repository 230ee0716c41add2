package com.gallerel.corba.IT_NotificationAdmin;

/** Default connection reliability.
 */
 
public interface DefaultConnectionReliability
{
	/**
	 * Connections are not reliable unless configured otherwise.
	 */
	public final static boolean value = false;
} // interface DefaultConnectionReliability
