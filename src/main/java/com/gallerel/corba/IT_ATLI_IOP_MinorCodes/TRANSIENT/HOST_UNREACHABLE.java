package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface HOST_UNREACHABLE {

    /**
     * TRANSIENT code, offset 0xC, the highest TRANSIENT offset here.
     */
    final int value = 0x4954140C;
}
