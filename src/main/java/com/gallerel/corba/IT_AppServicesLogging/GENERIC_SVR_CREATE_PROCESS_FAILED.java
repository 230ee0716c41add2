/*
 * Declares one int constant, 31, read as GENERIC_SVR_CREATE_PROCESS_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_CREATE_PROCESS_FAILED {
    int value = 31;
}
