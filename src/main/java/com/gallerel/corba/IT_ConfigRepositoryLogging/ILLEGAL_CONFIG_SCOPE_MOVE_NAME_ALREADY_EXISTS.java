package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 6, raised when a moved scope's name clashes.
 */
public interface ILLEGAL_CONFIG_SCOPE_MOVE_NAME_ALREADY_EXISTS
{
    
    //  Name conflict within new parent scope information
    
    public static final int value = 6;
    
}
