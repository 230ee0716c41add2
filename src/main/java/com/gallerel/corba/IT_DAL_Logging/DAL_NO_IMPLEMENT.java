package com.gallerel.corba.IT_DAL_Logging;

/**
 * Defines the log type for a DAL function that is not implemented.
 */

public interface DAL_NO_IMPLEMENT
{
    /**
     * The DAL function not implemented. = 2;
     */

    public final static int value = (int)2;
}
