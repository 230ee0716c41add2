package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * The update or insert fields violate the table primary key
 * constraints.
 */

public interface PRIMARY_KEY_VIOLATION
{
    /**
     * The primary key violation exception  = 1230243333; 
     */
    public final static int value = (int)1230243333;
}
