/*
 * Holds the scoped name "IT_LocatorAdmin::ActiveORBRegistry" as one shared constant string, value.
 */
package com.gallerel.corba.IT_LocatorAdmin;

public interface ACTIVE_ORB_REGISTRY
{
    final static String value = "IT_LocatorAdmin::ActiveORBRegistry";
}
