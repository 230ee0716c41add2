package com.gallerel.corba.IT_DAL_MinorCodes.NO_MEMORY;

/**
 * Insufficient memory for allocation.
 */

public interface NO_MEMORY_FROM_DL
{
    /**
     * Insufficient memory for allocation = 1230243329; 
     */
    public final static int value = (int)1230243329;
}
