package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * The object has already been destroyed
 */

public interface DESTROY_ALREADY
{
    /**
     * The object has already been destroyed = 1230243332; 
     */
    public final static int value = (int)1230243332;
}
