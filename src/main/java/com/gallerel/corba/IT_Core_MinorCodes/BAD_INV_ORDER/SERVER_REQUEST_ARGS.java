package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Server request interceptor information request for arguments
 *                       called twice
 */
public interface SERVER_REQUEST_ARGS
{
    /**
     * This code is SMCID + 12.
     */
    public static final int value = 1230242060;
}
