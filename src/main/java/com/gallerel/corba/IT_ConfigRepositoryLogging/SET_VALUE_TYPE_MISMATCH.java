package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 16, for a mismatch between argument and determined type.
 */
public interface SET_VALUE_TYPE_MISMATCH
{
    
    //  The type indicated for the argument does not match the internally determined type
    
    public static final int value = 16;
    
}
