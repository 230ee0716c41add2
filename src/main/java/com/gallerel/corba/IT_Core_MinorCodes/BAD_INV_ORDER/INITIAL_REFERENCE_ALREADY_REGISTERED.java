package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Initial reference is already registered
 */
public interface INITIAL_REFERENCE_ALREADY_REGISTERED
{
    /**
     * This code is SMCID + 3.
     */
    public static final int value = 1230242051;
}
