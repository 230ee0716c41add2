package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface WRITE_FAILED {

    /**
     * TRANSIENT code, offset 1 from the base.
     */
    final int value = 0x49541401;
}
