package com.gallerel.corba.IT_NotificationAdmin;

/** Default quench level for quench operations.
 */
 
public interface DefaultQuenchLevel
{
	/**
	 * Quench level used when none is configured.
	 */
	public final static int value = 0;
} // interface DefaultQuenchLevel
