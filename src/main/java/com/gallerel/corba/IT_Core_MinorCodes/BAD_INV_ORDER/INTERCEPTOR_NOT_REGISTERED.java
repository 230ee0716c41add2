package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Client processor has not been registered 
 */
public interface INTERCEPTOR_NOT_REGISTERED
{
    /**
     * This code is SMCID + 1.
     */
    public static final int value = 1230242049;
}
