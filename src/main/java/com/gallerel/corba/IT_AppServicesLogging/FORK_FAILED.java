/*
 * Declares one int constant, 24, read as FORK_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface FORK_FAILED {
    int value = 24;
}
