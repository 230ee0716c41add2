package com.gallerel.corba.IT_NotificationAdmin;

/** Default for whether new events are rejected
 *  when the event channel is full.
 */
 
public interface DefaultRejectNewEvents
{
	/**
	 * By default new events are rejected when the channel is full.
	 */
	public final static boolean value = true;
} // interface DefaultRejectNewEvents
