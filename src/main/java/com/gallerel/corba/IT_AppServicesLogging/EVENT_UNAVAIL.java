/*
 * Declares one int constant, 26, read as EVENT_UNAVAIL.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface EVENT_UNAVAIL {
    int value = 26;
}
