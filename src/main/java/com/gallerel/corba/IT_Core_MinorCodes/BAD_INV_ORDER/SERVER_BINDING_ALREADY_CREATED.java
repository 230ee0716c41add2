package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Binding with a same port already exists with the BindingManager
 */
public interface SERVER_BINDING_ALREADY_CREATED
{
    /**
     * This code is SMCID + 24.
     */
    public static final int value = 1230242072;
}
