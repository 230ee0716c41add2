package com.gallerel.corba.IT_ATLI_IOP_MinorCodes.BAD_PARAM;

/**
 * NESTED IN BAD_PARAM
 */
public interface INVALID_ADDRESS {

    /**
     * Only BAD_PARAM minor code here; shares the base value, so the exception kind tells it apart.
     */
    final int value = 0x49541400;
}
