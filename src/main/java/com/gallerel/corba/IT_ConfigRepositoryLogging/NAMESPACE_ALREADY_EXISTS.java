package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 13; the text is expected to carry name and path.
 */
public interface NAMESPACE_ALREADY_EXISTS
{
    
    //  Namespace with its name and full path information
    
    public static final int value = 13;
    
}
