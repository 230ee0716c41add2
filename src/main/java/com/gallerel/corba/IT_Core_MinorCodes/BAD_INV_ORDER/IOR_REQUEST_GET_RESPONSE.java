package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Ior in Ior request interceptor is set twice
 */
public interface IOR_REQUEST_GET_RESPONSE
{
    /**
     * This code is SMCID + 10.
     */
    public static final int value = 1230242058;
}
