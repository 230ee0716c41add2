/*
 * Declares the ping and shutdown calls that EndpointDynamicState objects offer; shutdown takes two
 * boolean flags.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public interface EndpointDynamicStateOperations
{
    //
    // ping
    //
    void ping();

    //
    // shutdown
    //
    void shutdown(boolean waitForCompletion, boolean purgeAll);


} // interface EndpointDynamicStateOperations
