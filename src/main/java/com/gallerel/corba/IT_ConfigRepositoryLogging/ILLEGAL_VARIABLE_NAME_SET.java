package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 15, for an invalid variable name being supplied.
 */
public interface ILLEGAL_VARIABLE_NAME_SET
{
    
    //  The supplied variable name is invalid
    
    public static final int value = 15;
    
}
