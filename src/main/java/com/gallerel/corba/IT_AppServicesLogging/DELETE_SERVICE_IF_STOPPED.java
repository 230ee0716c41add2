/*
 * Declares one int constant, 15, read as DELETE_SERVICE_IF_STOPPED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface DELETE_SERVICE_IF_STOPPED {
    int value = 15;
}
