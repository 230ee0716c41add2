/*
 * Declares one int constant, 30, read as GENERIC_SVR_FORK_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_FORK_FAILED {
    int value = 30;
}
