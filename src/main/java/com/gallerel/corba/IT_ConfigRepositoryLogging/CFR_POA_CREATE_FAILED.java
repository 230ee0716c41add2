package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 2 in the ConfigRepository subsystem; codes here must stay distinct.
 */
public interface CFR_POA_CREATE_FAILED
{
    
    //  An error has occurred in the process of applying POA policies to the
    //  ConfigRepository application POA used during the initialization of 
    //  the ConfigRepository application
    
    public static final int value = 2;
    
}
