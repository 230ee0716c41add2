package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Server request interceptor set response called twice
 */
public interface SERVER_REQUEST_RESPOND
{
    /**
     * This code is SMCID + 17.
     */
    public static final int value = 1230242065;
}
