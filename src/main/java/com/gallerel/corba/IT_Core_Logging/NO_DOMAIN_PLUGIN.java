package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when An Invalid configuration Exists for the
 *                      Logging Domain. This Could Occur if the Domain Directory is Incorrectly
 *                      Specified or if the LogFile is Incorrectly Specified.
 */
public interface NO_DOMAIN_PLUGIN
{
    /**
     * Code 8 is a domain configuration code, next to the other codes 5 and 6.
     */
    public static final int value = 8;
}
