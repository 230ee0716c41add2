/*
 * Declares one int constant, 32, read as GENERIC_SVR_NOTIFY_OBJECT_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface GENERIC_SVR_NOTIFY_OBJECT_FAILED {
    int value = 32;
}
