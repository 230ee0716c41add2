package com.gallerel.corba.IT_ConfigRepositoryLogging;

/**
 * Log message code 9, for a key that is absent from the database.
 */
public interface OBJECT_NOT_FOUND_IN_DB
{
    
    //  Could not find an object with the supplied key in the Configuration Repository 
    //  database
    
    public static final int value = 9;
    
}
