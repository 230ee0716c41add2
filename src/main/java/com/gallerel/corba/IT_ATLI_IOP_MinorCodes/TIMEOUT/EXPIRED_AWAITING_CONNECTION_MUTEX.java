/*
 * Holds a single int constant under TIMEOUT, readable as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TIMEOUT;

/**
 * NESTED IN TIMEOUT
 */
public interface EXPIRED_AWAITING_CONNECTION_MUTEX {

    final int value = 0x49541401;
}
