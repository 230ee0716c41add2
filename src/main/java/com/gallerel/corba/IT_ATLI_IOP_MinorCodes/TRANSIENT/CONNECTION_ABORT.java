package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface CONNECTION_ABORT {

    /**
     * TRANSIENT code, offset 8 from the base; TRANSIENT offsets run 0 to 0xC and must stay unique.
     */
    final int value = 0x49541408;
}
