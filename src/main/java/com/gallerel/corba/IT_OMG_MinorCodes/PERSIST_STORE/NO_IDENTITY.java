/*
 * Declares int value 0x4F4D000A, the highest of the PERSIST_STORE constants.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.PERSIST_STORE;

public interface NO_IDENTITY {
	public static final int value = (int) 0x4F4D000A;
}
