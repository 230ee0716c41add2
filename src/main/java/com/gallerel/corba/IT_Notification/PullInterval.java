package com.gallerel.corba.IT_Notification;

/** Name of the PullInterval setting.
 */
 
public interface PullInterval
{
	/**
	 * Setting name as a key, not a value.
	 */
	public final static String value = "PullInterval";
} // interface PullInterval
