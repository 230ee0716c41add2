package com.gallerel.corba.IT_NotificationAdmin;

/** Default operation timeout interval.
 */
 
public interface DefaultOperationTimeoutInterval
{
	/**
	 * Operation timeout interval used when none is configured.
	 */
	public final static int value = 120;
} // interface DefaultOperationTimeoutInterval
