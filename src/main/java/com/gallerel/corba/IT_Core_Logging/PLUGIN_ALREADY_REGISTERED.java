package com.gallerel.corba.IT_Core_Logging;

/**
 * Thrown when a Second Plugin Attempts to Register an ORBInitializer
 *                      With the Same Name as an Existing Plugin. For Example, Multiple
 *                      Plugins Registering MyORBInitializer.
 */
public interface PLUGIN_ALREADY_REGISTERED
{
    /**
     * Code 4 means a duplicate ORBInitializer name was registered. Plugin codes take the values 1
     * to 4 and 9.
     */
    public static final int value = 4;
}
