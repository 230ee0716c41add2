package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface HOST_DOWN {

    /**
     * TRANSIENT code, offset 0xB from the base.
     */
    final int value = 0x4954140B;
}
