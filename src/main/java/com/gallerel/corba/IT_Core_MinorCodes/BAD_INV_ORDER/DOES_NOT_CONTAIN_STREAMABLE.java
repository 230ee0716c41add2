package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Any doesn't contain Streamable when read is called
 */
public interface DOES_NOT_CONTAIN_STREAMABLE
{
    /**
     * This code is SMCID + 29, the highest offset shown here.
     */
    public static final int value = 1230242077;
}
