package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * The persistent stream has no state data 
 */

public interface NO_DATA_INSTREAM
{
    /**
     * The persistent stream exception, no state data in stream
     * = 1230243335; 
     */
    public final static int value = (int)1230243335;
}
