/*
 * Declares one int constant, 20, read as REGISTER_SERVICE_CTRL_HANDLER_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface REGISTER_SERVICE_CTRL_HANDLER_FAILED {
    int value = 20;
}
