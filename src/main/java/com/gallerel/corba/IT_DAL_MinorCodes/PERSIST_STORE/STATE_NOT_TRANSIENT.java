package com.gallerel.corba.IT_DAL_MinorCodes.PERSIST_STORE;

/**
 * The storage state must be transient in act_as_a_service mode
 */

public interface STATE_NOT_TRANSIENT
{
    /**
     * The storage state must be transient in act_as_a_service mode;
     * = 1230243336; 
     */
    public final static int value = (int)1230243336;
}
