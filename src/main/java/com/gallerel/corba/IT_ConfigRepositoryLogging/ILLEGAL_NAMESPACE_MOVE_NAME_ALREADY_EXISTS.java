package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 12, raised when a moved namespace's name clashes.
 */
public interface ILLEGAL_NAMESPACE_MOVE_NAME_ALREADY_EXISTS
{
    
    //  Name conflict within new parent namespace information
    
    public static final int value = 12;
    
}
