/*
 * Declares one int constant, 2, read as PLUGIN_MISCONFIGURED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface PLUGIN_MISCONFIGURED {
    int value = 2;
}
