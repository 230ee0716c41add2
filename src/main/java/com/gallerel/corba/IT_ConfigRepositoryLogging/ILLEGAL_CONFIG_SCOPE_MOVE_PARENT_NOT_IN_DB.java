package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 5, for a move to a parent not present.
 */
public interface ILLEGAL_CONFIG_SCOPE_MOVE_PARENT_NOT_IN_DB
{
    
    //  The new parent name supplied for the scope being moved does not exist 
    //  in this configuration repository
    
    public static final int value = 5;
    
}
