package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Policy type or manager is not registered
 */
public interface POLICY_NOT_REGISTERED
{
    /**
     * This code is SMCID + 5.
     */
    public static final int value = 1230242053;
}
