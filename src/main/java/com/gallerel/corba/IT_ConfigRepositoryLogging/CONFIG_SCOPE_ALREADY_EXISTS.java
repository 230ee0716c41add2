package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 7; the text is expected to carry name and path.
 */
public interface CONFIG_SCOPE_ALREADY_EXISTS
{
    
    //  Configuration object scope with its name and full path information
    
    public static final int value = 7;
    
}
