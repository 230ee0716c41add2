/*
 * Declares int value 0x4F4D0001; PERSIST_STORE.STORAGE_OBJECT_DOES_NOT_EXIST holds the same
 * number.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.OBJECT_NOT_EXIST;

public interface UNACTIVATED_VALUE {
	public static final int value = (int) 0x4F4D0001;
}
