/*
 * Declares one int constant, 34, read as GENERIC_SVR_LOG_EXCEPTION.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_LOG_EXCEPTION {
    int value = 34;
}
