/*
 * Declares one int constant, 18, read as CONTINUE_PAUSED_SERVICE_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface CONTINUE_PAUSED_SERVICE_FAILED {
    int value = 18;
}
