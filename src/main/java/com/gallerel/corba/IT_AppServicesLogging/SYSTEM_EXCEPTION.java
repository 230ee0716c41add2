/*
 * Declares one int constant, 10, read as SYSTEM_EXCEPTION.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface SYSTEM_EXCEPTION {
    int value = 10;
}
