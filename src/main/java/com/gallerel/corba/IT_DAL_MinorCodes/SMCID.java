package com.gallerel.corba.IT_DAL_MinorCodes;

/**
 * This value is associated with a DAL system error.
 */

public interface SMCID
{
    /**
     * DAL errors  Vendor Major Desc = 1230243328;
     */
    public final static int value = (int)1230243328;
}
