/*
 * Exposes the short constant 6 as UUID_NODE_SIZE.value through an interface without methods.
 */
package com.gallerel.corba.IT_UUID;

public interface UUID_NODE_SIZE
{
	public static final short value = (short)6;
}
