package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Processor Plugin Attempts to Add a New Initial Reference,
 *                      but the Object is Not a Valid ObjectRef or URL.
 */
public interface INITIAL_REFERENCE_PLUGIN_INVALID
{
    /**
     * This is the last code in the 200 initial reference range.
     */
    public static final int value = 203;
}
