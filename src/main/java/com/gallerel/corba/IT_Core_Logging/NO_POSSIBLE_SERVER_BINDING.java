package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when there is no server binding to a port that the client's IOR is expecting.
 */
public interface NO_POSSIBLE_SERVER_BINDING
{
    /**
     * Code 404 is also used by BAD_CLIENT_INTERCEPTOR, so the value alone cannot tell the two
     * apart.
     */
    public static final int value = 404;
}
