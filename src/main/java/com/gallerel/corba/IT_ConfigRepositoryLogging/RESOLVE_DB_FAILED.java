package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 1, the lowest code in this subsystem.
 */
public interface RESOLVE_DB_FAILED
{
    
    //  The IT_Config_DB plug-in backend could not be found using the default 
    //  lookup mechanism
    
    public static final int value = 1;
    
}
