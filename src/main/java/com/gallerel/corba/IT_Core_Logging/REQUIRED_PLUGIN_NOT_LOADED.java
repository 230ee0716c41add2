package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Plugin Requires Another Plugin to Be Loaded, But
 *                      the Plugin Being Required is Never Loaded. Therefore the Current
 *                      Plugin which Requires This Plugin is Not Loaded, if This Message is Thrown.
 */
public interface REQUIRED_PLUGIN_NOT_LOADED
{
    /**
     * Code 9 means the dependent plugin is also left unloaded whenever this code is reported.
     */
    public static final int value = 9;
}
