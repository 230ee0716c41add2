package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * The factory is not registered
 */

public interface NO_ENTRY_OF_FACTORY
{
    /**
     * The factory requested but not found = 1230243330; 
     */
    public final static int value = (int)1230243330;
}
