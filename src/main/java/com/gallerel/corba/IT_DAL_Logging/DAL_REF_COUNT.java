package com.gallerel.corba.IT_DAL_Logging;

/**
 * These logging constants are used to define log types for logging DAL
 * messages.
 */

public interface DAL_REF_COUNT
{
    /**
     * The reference was not released correctly = 1;
     */
    public final static int value = (int)1;
}
