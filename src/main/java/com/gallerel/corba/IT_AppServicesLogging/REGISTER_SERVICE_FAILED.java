/*
 * Declares one int constant, 19, read as REGISTER_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface REGISTER_SERVICE_FAILED {
    int value = 19;
}
