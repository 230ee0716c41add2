package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 10, for an invalid namespace name being supplied.
 */
public interface ILLEGAL_NAMESPACE_NAME_SET
{
    
    //  The supplied namespace name is invalid
    
    public static final int value = 10;
    
}
