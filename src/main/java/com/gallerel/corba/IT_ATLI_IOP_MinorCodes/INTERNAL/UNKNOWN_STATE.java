package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.INTERNAL;

/**
 * NESTED IN INTERNAL
 */
public interface UNKNOWN_STATE {

    /**
     * Only INTERNAL minor code here, equal to the set base.
     */
    final int value = 0x49541400;
}
