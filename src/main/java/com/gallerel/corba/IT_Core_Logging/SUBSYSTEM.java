package com.gallerel.corba.IT_Core_Logging;

/**
 * The subsystem for which messages will be logged.
 */
public interface SUBSYSTEM
{
    /**
     * Subsystem name string under which these logging codes are reported.
     */
    public static final String value = "IT_CORE";
}
