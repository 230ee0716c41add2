package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when an Object for Which a Processor has been Declared
 *                      Cannot be Created for Whatever Reason, where this Creation
 *                      is Caused by an Unsuccessful Call to resolve_initial_reference.
 */
public interface INITIAL_REFERENCE_UNAVAILABLE
{
    /**
     * Code 200 is the base of the initial reference range and is reported when resolving fails.
     */
    public static final int value = 200;
}
