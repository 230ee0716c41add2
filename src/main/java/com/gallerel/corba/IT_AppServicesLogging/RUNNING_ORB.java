/*
 * Declares one int constant, 8, read as RUNNING_ORB.value.
 */
package com.gallerel.corba.IT_AppServicesLogging;

public interface RUNNING_ORB {
    int value = 8;
}
