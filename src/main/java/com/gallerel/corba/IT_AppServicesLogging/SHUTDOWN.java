/*
 * Declares one int constant, 9, read as SHUTDOWN.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface SHUTDOWN {
    int value = 9;
}
