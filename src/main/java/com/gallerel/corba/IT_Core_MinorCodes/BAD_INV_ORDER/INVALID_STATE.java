package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Gatekeeper is in an invalid state, i.e. neither locking
 *                       nor unlocking 
 */
public interface INVALID_STATE
{
    /**
     * This code is SMCID + 27.
     */
    public static final int value = 1230242075;
}
