/*
 * Declares one int constant, 17, read as PAUSE_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface PAUSE_SERVICE_FAILED {
    int value = 17;
}
