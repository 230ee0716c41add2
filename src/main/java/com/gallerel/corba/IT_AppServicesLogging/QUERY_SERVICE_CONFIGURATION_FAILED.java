/*
 * Declares one int constant, 23, read as QUERY_SERVICE_CONFIGURATION_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface QUERY_SERVICE_CONFIGURATION_FAILED {
    int value = 23;
}
