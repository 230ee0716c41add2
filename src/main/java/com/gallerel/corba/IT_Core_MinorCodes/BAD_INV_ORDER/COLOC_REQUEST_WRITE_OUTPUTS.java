package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * Coloc request write outputs operation
 *                       called twice on the same request
 */
public interface COLOC_REQUEST_WRITE_OUTPUTS
{
    /**
     * This code is SMCID + 19, next to READ_INPUTS.
     */
    public static final int value = 1230242067;
}
