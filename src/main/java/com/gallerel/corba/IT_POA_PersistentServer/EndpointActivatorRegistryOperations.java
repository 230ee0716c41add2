/*
 * Declares the registry calls that the POA skeleton dispatches and the tie forwards. add takes a
 * name and an activator and fills its holder with ids, or throws EntryAlreadyExists; remove takes
 * a key or throws EntryNotExist.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist;

public interface EndpointActivatorRegistryOperations
{
    //
    // add
    //
    void add(java.lang.String name, EndpointActivator activator, com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder oids)
        throws EntryAlreadyExists;

    //
    // remove
    //
    void remove(java.lang.String key)
        throws EntryNotExist;


} // interface EndpointActivatorRegistryOperations
