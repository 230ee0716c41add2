package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when the Datum Passed to register_initial_reference is Neither an IOR nor a URL.
 */
public interface INITIAL_REFERENCE_INVALID
{
    /**
     * Initial reference codes run from 200 to 203; this one is 202.
     */
    public static final int value = 202;
}
