package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface CONNECTION_RESET {

    /**
     * TRANSIENT code, offset 6 from the base.
     */
    final int value = 0x49541406;
}
