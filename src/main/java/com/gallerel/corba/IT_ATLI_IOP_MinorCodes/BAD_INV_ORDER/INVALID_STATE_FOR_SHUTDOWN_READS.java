/*
 * Publishes one int constant under BAD_INV_ORDER, which callers read as value.
 */
package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.BAD_INV_ORDER;

/**
 * NESTED IN BAD_INV_ORDER
 */
public interface INVALID_STATE_FOR_SHUTDOWN_READS {

    final int value = 0x49541400;
}
