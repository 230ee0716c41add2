package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * A request to write already written data has been attempted
 */
public interface WRITE_ALREADY_COMPLETE
{
    /**
     * This code is SMCID + 26.
     */
    public static final int value = 1230242074;
}
