/*
 * Declares one int constant, 1, read as PLUGIN_NOT_REGISTERED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface PLUGIN_NOT_REGISTERED {
    int value = 1;
}
