/*
 * Declares one int constant, value, equal to 0x4F4D0000, under NO_RESOURCES.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.NO_RESOURCES;

public interface OPERATION_UNSUPPORTED_BY_LANGUAGE_BINDING {
	public static final int value = (int) 0x4F4D0000;
}
