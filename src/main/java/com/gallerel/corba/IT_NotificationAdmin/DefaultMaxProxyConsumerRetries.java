/*
 * Publishes the int constant 3 as DefaultMaxProxyConsumerRetries.value.
 */
package com.gallerel.corba.IT_NotificationAdmin;

public interface DefaultMaxProxyConsumerRetries
{
	public final static int value = 3;
} // interface DefaultMaxProxyConsumerRetries
