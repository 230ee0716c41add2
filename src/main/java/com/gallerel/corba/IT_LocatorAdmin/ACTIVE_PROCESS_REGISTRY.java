/*
 * Holds the scoped name "IT_LocatorAdmin::ActiveProcessRegistry" as one shared constant string,
 * value.
 */
package com.gallerel.corba.IT_LocatorAdmin;

public interface ACTIVE_PROCESS_REGISTRY
{
    final static String value = "IT_LocatorAdmin::ActiveProcessRegistry";
}
