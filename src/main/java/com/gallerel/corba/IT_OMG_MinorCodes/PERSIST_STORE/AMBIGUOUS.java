/*
 * Declares int value 0x4F4D0004; the PERSIST_STORE constants use low parts 1 through 0xA, each
 * once.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.PERSIST_STORE;

public interface AMBIGUOUS {
	public static final int value = (int) 0x4F4D0004;
}
