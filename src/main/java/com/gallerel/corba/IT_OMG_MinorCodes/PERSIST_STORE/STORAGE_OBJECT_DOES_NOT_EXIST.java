/*
 * Declares int value 0x4F4D0001, equal to OBJECT_NOT_EXIST.UNACTIVATED_VALUE, so the number alone
 * does not identify it.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.PERSIST_STORE;

public interface STORAGE_OBJECT_DOES_NOT_EXIST {
	public static final int value = (int) 0x4F4D0001;
}
