package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Request Interceptor Factory Used Does Not Exist or Could
 *                      Not be Found.
 */
public interface UNKNOWN_SERVER_REQUEST_INTERCEPTOR_FACTORY
{
    /**
     * Code 401 is the server-side counterpart of code 301.
     */
    public static final int value = 401;
}
