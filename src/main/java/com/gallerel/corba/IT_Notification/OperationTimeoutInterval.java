package com.gallerel.corba.IT_Notification;

/** Name of the OperationTimeoutInterval setting. */

public interface OperationTimeoutInterval
{
	/**
	 * Setting name as a key, not a value.
	 */
	public final static String value = "OperationTimeoutInterval";
} // interface OperationTimeoutInterval
