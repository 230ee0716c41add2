/*
 * Defines a single int constant in BAD_INV_ORDER, reachable as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.BAD_INV_ORDER;

/**
 * NESTED IN BAD_INV_ORDER
 */
public interface INVALID_STATE_FOR_SHUTDOWN_WRITES {

    final int value = 0x49541401;
}
