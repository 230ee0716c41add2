/*
 * Declares one int constant, value, equal to 0x4F4D0003, in PERSIST_STORE.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.PERSIST_STORE;

public interface SESSION_MISMATCH {
	public static final int value = (int) 0x4F4D0003;
}
