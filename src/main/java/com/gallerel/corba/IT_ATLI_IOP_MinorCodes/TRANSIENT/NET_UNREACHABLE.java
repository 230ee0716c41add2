package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.TRANSIENT;

/**
 * NESTED IN TRANSIENT
 */
public interface NET_UNREACHABLE {

    /**
     * TRANSIENT code, offset 5 from the base.
     */
    final int value = 0x49541405;
}
