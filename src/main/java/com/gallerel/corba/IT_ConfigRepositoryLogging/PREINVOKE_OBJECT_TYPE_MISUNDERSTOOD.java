package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 8, for an incoming call of unidentified type.
 */
public interface PREINVOKE_OBJECT_TYPE_MISUNDERSTOOD
{
    
    //  Failed to identify the type of an incoming IDL invoke call
    
    public static final int value = 8;
    
}
