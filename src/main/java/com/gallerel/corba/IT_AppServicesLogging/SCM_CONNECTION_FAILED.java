/*
 * Declares one int constant, 11, read as SCM_CONNECTION_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface SCM_CONNECTION_FAILED {
    int value = 11;
}
