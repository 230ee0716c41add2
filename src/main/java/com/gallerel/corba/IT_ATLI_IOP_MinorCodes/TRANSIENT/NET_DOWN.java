package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface NET_DOWN {

    /**
     * TRANSIENT code, offset 4 from the base.
     */
    final int value = 0x49541404;
}
