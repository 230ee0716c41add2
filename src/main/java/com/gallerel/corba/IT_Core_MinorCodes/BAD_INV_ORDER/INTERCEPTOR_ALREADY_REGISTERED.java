package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Client processor is already registered 
 */
public interface INTERCEPTOR_ALREADY_REGISTERED
{
    /**
     * This code is SMCID + 21.
     */
    public static final int value = 1230242069;
}
