/*
 * Declares one int constant, 14, read as DELETE_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface DELETE_SERVICE_FAILED {
    int value = 14;
}
