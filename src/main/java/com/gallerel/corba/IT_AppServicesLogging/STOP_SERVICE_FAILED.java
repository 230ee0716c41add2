/*
 * Declares one int constant, 16, read as STOP_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface STOP_SERVICE_FAILED {
    int value = 16;
}
