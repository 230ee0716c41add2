/*
 * Declares one int constant, 27, read as CREATE_PROCESS_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface CREATE_PROCESS_FAILED {
    int value = 27;
}
