package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Server request interceptor information request for an exception
 *                       called twice
 */
public interface SERVER_REQUEST_EXCEPTION
{
    /**
     * This code is SMCID + 15.
     */
    public static final int value = 1230242063;
}
