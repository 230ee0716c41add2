package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Binding is already removed
 */
public interface BINDING_ALREADY_REMOVED
{
    /**
     * This code equals SMCID, an offset of 0.
     */
    public static final int value = 1230242048;
}
