package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 11, for a namespace move to a missing parent.
 */
public interface ILLEGAL_NAMESPACE_MOVE_PARENT_NOT_IN_DB
{
    
    //  The new parent name supplied for the namespace being moved does not exist 
    //  in this configuration repository
    
    public static final int value = 11;
    
}
