/*
 * Declares one int constant, 3, read as PLUGIN_LOAD_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface PLUGIN_LOAD_FAILED {
    int value = 3;
}
