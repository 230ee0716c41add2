package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * If the logger server has not been shut down, this
 *                       is an invalid operation.
 */
public interface LOGGING_IN_PROGRESS
{
    /**
     * This code is SMCID + 20.
     */
    public static final int value = 1230242068;
}
