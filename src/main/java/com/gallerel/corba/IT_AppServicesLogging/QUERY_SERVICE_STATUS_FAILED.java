/*
 * Declares one int constant, 22, read as QUERY_SERVICE_STATUS_FAILED.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface QUERY_SERVICE_STATUS_FAILED {
    int value = 22;
}
