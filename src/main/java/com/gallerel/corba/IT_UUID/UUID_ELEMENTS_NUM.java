/*
 * Exposes the short constant 11 as UUID_ELEMENTS_NUM.value through an interface without methods.
 */
package com.gallerel.corba.IT_UUID;

public interface UUID_ELEMENTS_NUM
{
	public static final short value = (short)11;
}
