/*
 * Declares one int constant, 21, read as START_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface START_SERVICE_FAILED {
    int value = 21;
}
