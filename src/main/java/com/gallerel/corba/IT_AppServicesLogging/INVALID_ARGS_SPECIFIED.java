/*
 * Declares one int constant, 7, read as INVALID_ARGS_SPECIFIED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface INVALID_ARGS_SPECIFIED {
    int value = 7;
}
