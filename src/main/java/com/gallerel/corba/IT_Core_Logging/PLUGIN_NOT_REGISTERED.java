package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a DLL Registers Plugins But the Configuration File
 *                      Does Not Enable a Plugin With That Name.
 */
public interface PLUGIN_NOT_REGISTERED
{
    /**
     * Code 3 means the plugin is registered but not enabled in the configuration.
     */
    public static final int value = 3;
}
