package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Binding is already inserted
 */
public interface BINDING_ALREADY_INSERTED
{
    /**
     * This code is SMCID + 11.
     */
    public static final int value = 1230242059;
}
