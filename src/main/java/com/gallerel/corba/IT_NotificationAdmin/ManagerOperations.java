package com.gallerel.corba.IT_NotificationAdmin;

/** Operations on Manager
 */
 
public interface ManagerOperations
{
	/**
	 * 	Return the host name of the notification service.
	 */
	
	public String host();
	
	/**
	 * 	Return the name of the notification service.
	 */
	
	public String name();
	
	/** Shuts down the notification service.
	 */
	
	public void shutdown();
	
} // interface ManagerOperations
