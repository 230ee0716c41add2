/*
 * Declares one int constant, 29, read as GENERIC_SVR_EXEC_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_EXEC_FAILED {
    int value = 29;
}
