package com.gallerel.corba.IT_NotificationAdmin;

/** Default timeout for operations.
 */
 
public interface DefaultTimeoutQos
{
	/**
	 * Operation timeout default; zero is the value used when unset.
	 */
	public final static int value = 0;
} // interface DefaultTimeoutQos
