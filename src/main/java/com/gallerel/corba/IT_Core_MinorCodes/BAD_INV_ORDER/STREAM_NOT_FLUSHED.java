package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * The stream was closed before it was flushed
 */
public interface STREAM_NOT_FLUSHED
{
    /**
     * This code is SMCID + 23.
     */
    public static final int value = 1230242071;
}
