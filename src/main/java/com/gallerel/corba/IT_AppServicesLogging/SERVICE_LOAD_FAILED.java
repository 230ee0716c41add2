/*
 * Declares one int constant, 6, read as SERVICE_LOAD_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface SERVICE_LOAD_FAILED {
    int value = 6;
}
