package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when there is no Domain Handler Plugin Available to Handle
 *                      the Domain Log. This could occur if the Domain Handler List
 *                      is Non-Existent in the Configuration File.
 */
public interface NO_DOMAIN_HANDLER
{
    /**
     * Code 6 sits between ERROR_IN_DOMAIN, which is 5, and NO_DOMAIN_PLUGIN, which is 8.
     */
    public static final int value = 6;
}
