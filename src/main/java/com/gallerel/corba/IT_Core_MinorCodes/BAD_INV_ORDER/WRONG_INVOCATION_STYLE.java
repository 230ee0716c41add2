package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Using wrong calling convention on an object
 */
public interface WRONG_INVOCATION_STYLE
{
    /**
     * This code is SMCID + 4.
     */
    public static final int value = 1230242052;
}
