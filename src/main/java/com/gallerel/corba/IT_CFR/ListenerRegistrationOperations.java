/*
 * The unregister operation shared by the ListenerRegistration reference type and its servants.
 */
package com.gallerel.corba.IT_CFR;

public interface ListenerRegistrationOperations {

    void unregister();
}
