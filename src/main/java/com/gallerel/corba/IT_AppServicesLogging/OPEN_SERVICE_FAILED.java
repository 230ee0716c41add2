/*
 * Declares one int constant, 13, read as OPEN_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface OPEN_SERVICE_FAILED {
    int value = 13;
}
