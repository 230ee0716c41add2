package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the client cannot create an interceptor map for the binding,
 *                      report failure instead to IT_Logging
 */
public interface BAD_CLIENT_INTERCEPTOR
{
    /**
     * Logging code 404. NO_POSSIBLE_SERVER_BINDING uses the same value.
     */
    public static final int value = 404;
}
