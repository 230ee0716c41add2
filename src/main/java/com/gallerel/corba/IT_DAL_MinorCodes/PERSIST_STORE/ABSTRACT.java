package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * There is no concrete implementation of this function.
 */

public interface ABSTRACT
{
    /**
     * There is no concrete implementation of this function. = 1230243331; 
     */
    public final static int value = (int)1230243331;
}
