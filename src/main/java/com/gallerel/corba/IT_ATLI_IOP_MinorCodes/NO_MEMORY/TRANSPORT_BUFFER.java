package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.NO_MEMORY;

/**
 * NESTED IN NO_MEMORY
 */
public interface TRANSPORT_BUFFER {

    /**
     * Second NO_MEMORY minor code, one above the set base.
     */
    final int value = 0x49541401;
}
