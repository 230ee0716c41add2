package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Internal reference count has exceeded external
 *                       reference count before the servant was destroyed
 */
public interface INTERNAL_REFS_EXCEED_EXTERNAL_REFS
{
    /**
     * This code is SMCID + 6.
     */
    public static final int value = 1230242054;
}
