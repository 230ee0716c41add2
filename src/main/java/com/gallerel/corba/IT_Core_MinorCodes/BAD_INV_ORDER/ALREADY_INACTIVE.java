package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Deregister request received for a basic or collocated servant 
 */
public interface ALREADY_INACTIVE
{
    /**
     * This code is SMCID + 8.
     */
    public static final int value = 1230242056;
}
