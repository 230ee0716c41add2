package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Plugin Has a Circular Dependency On It's Required
 *                      Plugins Which Prevents it from Being Loaded.
 */
public interface PLUGIN_CIRCULAR_DEPENDENCY
{
    /**
     * Code 2 is raised when the required plugins of a plugin form a cycle.
     */
    public static final int value = 2;
}
