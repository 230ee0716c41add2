/*
 * Declares one int constant, 25, read as EXEC_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface EXEC_FAILED {
    int value = 25;
}
