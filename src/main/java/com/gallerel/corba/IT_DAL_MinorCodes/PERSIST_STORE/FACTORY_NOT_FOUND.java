package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * A persistent factory not found exception
 */

public interface FACTORY_NOT_FOUND
{
    /**
     * The factory not found when search in internal table = 1230243329; 
     */
    public final static int value = (int)1230243329;
}
