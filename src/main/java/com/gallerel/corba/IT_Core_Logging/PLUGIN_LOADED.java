package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Plugin Has Successfully Loaded. Minor Status
 *                      During Loading.
 */
public interface PLUGIN_LOADED
{
    /**
     * Code 600 is a status reported during loading, not a failure.
     */
    public static final int value = 600;
}
