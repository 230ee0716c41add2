/*
 * Publishes the int constant 0 as DefaultMaxSuppliers.value.
 */
package com.gallerel.corba.IT_NotificationAdmin;

public interface DefaultMaxSuppliers
{
	public final static int value = 0;
} // interface DefaultMaxSuppliers
