package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 17, raised when a moved variable's name clashes.
 */
public interface ILLEGAL_VARIABLE_MOVE_NAME_ALREADY_EXISTS
{
    
    //  Name conflict within new parent scope information
    
    public static final int value = 17;
    
}
