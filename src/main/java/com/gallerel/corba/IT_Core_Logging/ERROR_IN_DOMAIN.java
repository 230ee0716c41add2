package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Generic Error has Occurred in the Domain Log File.
 */
public interface ERROR_IN_DOMAIN
{
    /**
     * The domain-level codes are the small values 5, 6 and 8.
     */
    public static final int value = 5;
}
