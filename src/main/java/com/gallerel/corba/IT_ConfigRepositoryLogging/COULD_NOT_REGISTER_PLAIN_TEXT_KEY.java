package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 18; its text takes two parameters, %1 and %2.
 */
public interface COULD_NOT_REGISTER_PLAIN_TEXT_KEY
{
    
    //  An unexpected system exception %1 of type %2 has occurred while 
    //  attempting to register the plain text ORB key policy
    
    public static final int value = 18;
    
}
