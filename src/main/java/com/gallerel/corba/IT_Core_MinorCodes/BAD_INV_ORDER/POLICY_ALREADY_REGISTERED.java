package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Policy type is already registered with a manager
 */
public interface POLICY_ALREADY_REGISTERED
{
    /**
     * This code is SMCID + 2.
     */
    public static final int value = 1230242050;
}
