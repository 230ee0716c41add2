/*
 * Declares one int constant, 5, read as PLUGIN_INVALID_TYPE.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface PLUGIN_INVALID_TYPE {
    int value = 5;
}
