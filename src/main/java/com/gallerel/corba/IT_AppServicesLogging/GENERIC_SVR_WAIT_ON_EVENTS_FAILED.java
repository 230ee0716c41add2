/*
 * Declares one int constant, 28, read as GENERIC_SVR_WAIT_ON_EVENTS_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_WAIT_ON_EVENTS_FAILED {
    int value = 28;
}
