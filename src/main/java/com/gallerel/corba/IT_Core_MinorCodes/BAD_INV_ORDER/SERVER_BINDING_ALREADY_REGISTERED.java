package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * The server binding has already been registered
 */
public interface SERVER_BINDING_ALREADY_REGISTERED
{
    /**
     * This code is SMCID + 22.
     */
    public static final int value = 1230242070;
}
