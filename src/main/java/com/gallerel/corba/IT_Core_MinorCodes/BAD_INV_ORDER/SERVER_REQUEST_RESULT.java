package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Server request interceptor information request for a result
 */
public interface SERVER_REQUEST_RESULT
{
    /**
     * This code is SMCID + 14.
     */
    public static final int value = 1230242062;
}
