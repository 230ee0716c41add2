package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Request Interceptor Factory Used Does Not Exist or Could
 *                      Not be Found.
 */
public interface UNKNOWN_CLIENT_INTERCEPTOR_FACTORY
{
    /**
     * Code 301 follows NO_CLIENT_BINDING_LIST, which is 300.
     */
    public static final int value = 301;
}
