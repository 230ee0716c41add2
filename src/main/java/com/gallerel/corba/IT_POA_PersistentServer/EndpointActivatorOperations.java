/*
 * Declares the three operations shared by the EndpointActivator interface and its POA servant
 * base, with activate alone declaring a checked exception.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

/**
 * Interface definition : EndpointActivator
 */
public interface EndpointActivatorOperations
{
    void activate (byte[][] endpt_ids)
        throws com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistent;
    String orb_name ();
    void ping ();

}
