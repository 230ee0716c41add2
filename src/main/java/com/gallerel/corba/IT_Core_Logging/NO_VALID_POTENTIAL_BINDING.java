package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when none of the possible bindings satisfies the client's connection parameters
 */
public interface NO_VALID_POTENTIAL_BINDING
{
    /**
     * Code 405 is a server binding code that follows 404.
     */
    public static final int value = 405;
}
