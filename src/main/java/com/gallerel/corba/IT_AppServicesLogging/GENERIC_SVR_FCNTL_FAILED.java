/*
 * Declares one int constant, 33, read as GENERIC_SVR_FCNTL_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_FCNTL_FAILED {
    int value = 33;
}
