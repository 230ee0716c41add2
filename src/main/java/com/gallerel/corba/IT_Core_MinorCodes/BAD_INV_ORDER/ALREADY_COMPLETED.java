package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * INvocation has already been completed
 */
public interface ALREADY_COMPLETED
{
    /**
     * This code is SMCID + 9.
     */
    public static final int value = 1230242057;
}
