package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * The cache data inconsistent.
 */

public interface INCONSIST_OBJ_IN_CACHE
{
    /**
     * Inconsistent data in cache = 1230243334; 
     */
    public final static int value = (int)1230243334;
}
