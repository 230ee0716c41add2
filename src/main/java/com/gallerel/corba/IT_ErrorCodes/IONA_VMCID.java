package com.gallerel.corba.IT_ErrorCodes;

/**
 * This value is associated with an IONA-specific system error.
 */

public interface IONA_VMCID
{
    /**
     * IONA-specific system error.  Vendor Major Desc = 1230241792;
     */
    public final static int value = (int)1230241792;
}
