package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * The server binding has not been registered
 */
public interface SERVER_BINDING_NOT_REGISTERED
{
    /**
     * This code is SMCID + 25.
     */
    public static final int value = 1230242073;
}
