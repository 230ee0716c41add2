package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 14; the text is expected to carry name and path.
 */
public interface VARIABLE_ALREADY_EXISTS
{
    
    //  Variable with its name and full path information
    
    public static final int value = 14;
    
}
