package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 3 for failing to register the ConfigManager.
 */
public interface CFR_SET_MANAGER_FAILED
{
    
    //  The Configuration Repository application could not register a 
    //  ConfigManager for external use via the Configuration Repository Domain object
    
    public static final int value = 3;
    
}
