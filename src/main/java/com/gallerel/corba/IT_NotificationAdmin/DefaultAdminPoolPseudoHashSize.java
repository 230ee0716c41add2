package com.gallerel.corba.IT_NotificationAdmin;

/** Default pseudo hash size for the admin pool.
 */
 
public interface DefaultAdminPoolPseudoHashSize
{
	/**
	 * Admin pool pseudo hash size when none is configured.
	 */
	public final static int value = 512;
} // interface DefaultAdminPoolPseudoHashSize
