package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 4, for an illegal scope name being set.
 */
public interface ILLEGAL_CONFIG_SCOPE_NAME_SET
{
    
    //  An illegal scope 'name' value has been set for the scope
    
    public static final int value = 4;
    
}
