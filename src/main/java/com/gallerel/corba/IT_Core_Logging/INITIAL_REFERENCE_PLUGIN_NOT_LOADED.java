package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Processor Plugin Attempts to Add a New Initial Reference
 *                      to a Category for Which it has not Specified it is a Processor.
 */
public interface INITIAL_REFERENCE_PLUGIN_NOT_LOADED
{
    /**
     * Code 201 follows INITIAL_REFERENCE_UNAVAILABLE, which is 200, in the initial reference
     * range.
     */
    public static final int value = 201;
}
