/*
 * Declares one int constant, 36, read as GENERIC_SVR_NT_BG_RUN_FAILURE.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_NT_BG_RUN_FAILURE {
    int value = 36;
}
