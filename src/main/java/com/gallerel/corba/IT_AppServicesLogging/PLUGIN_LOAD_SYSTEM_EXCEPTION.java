/*
 * Declares one int constant, 4, read as PLUGIN_LOAD_SYSTEM_EXCEPTION.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface PLUGIN_LOAD_SYSTEM_EXCEPTION {
    int value = 4;
}
