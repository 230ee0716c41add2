/*
 * Declares one int constant, 35, read as GENERIC_SVR_UNKNOWN_RUN_FAILURE.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_UNKNOWN_RUN_FAILURE {
    int value = 35;
}
