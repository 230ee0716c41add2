package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Internal reference count has reached 0 before the
 *                       servant was destroyed
 */
public interface NO_INTERNAL_REFS_HELD
{
    /**
     * This code is SMCID + 7.
     */
    public static final int value = 1230242055;
}
