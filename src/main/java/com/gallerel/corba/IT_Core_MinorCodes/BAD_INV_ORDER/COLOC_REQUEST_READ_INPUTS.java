package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Coloc request read_inputs operation
 *                       called twice on the same request
 */
public interface COLOC_REQUEST_READ_INPUTS
{
    /**
     * This code is SMCID + 18.
     */
    public static final int value = 1230242066;
}
