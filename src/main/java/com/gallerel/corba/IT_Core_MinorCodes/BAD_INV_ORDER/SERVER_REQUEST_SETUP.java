package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Server request setup operation called twice in the 
 *                       invocation chain
 */
public interface SERVER_REQUEST_SETUP
{
    /**
     * This code is SMCID + 16.
     */
    public static final int value = 1230242064;
}
