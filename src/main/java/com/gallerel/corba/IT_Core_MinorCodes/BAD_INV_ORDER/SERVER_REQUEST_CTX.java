package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Server request interceptor information request for context
 *                       called twice
 */
public interface SERVER_REQUEST_CTX
{
    /**
     * This code is SMCID + 13.
     */
    public static final int value = 1230242061;
}
