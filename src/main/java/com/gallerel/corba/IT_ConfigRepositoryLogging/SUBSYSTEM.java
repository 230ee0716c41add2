/*
 * Holds the subsystem name string for the configuration repository logging package.
 */
package com.gallerel.corba.IT_ConfigRepositoryLogging;

public interface SUBSYSTEM
{
    
    //  Configuration Repository Subsystem
    
    public static final String value = "ConfigRepository";
    
}
