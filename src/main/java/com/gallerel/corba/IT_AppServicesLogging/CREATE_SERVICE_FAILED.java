/*
 * Declares one int constant, 12, read as CREATE_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface CREATE_SERVICE_FAILED {
    int value = 12;
}
