package com.gallerel.corba.IT_Activation;

import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder;

/**
 * A registry of the activators available on the hosts.
 */
public interface ActivatorRegistryOperations
{
    // IDL Operations
    /**
     * Adds a new activator to the registry.
     * @param entry Activator information, encapsulated as a registry entry.
     * 
     * @exception ActivatorAlreadyRegistered Raised if the activator is already in the registry.
     */
    void add( Entry entry)
		throws ActivatorAlreadyRegistered
;


    /**
     * Looks up the activator of a host.
     * @param host_name The name of the host where the activator is located.
     * @param entry The entry in the registry that matched the search criteria.
     * @return true if an activator was found otherwise false.
     */
    boolean find( String host_name, EntryHolder entry)
;


    /**
     * Removes an activator from the registry.
     * @param host_name The name of the host whose activator has to be removed.
     * 
     * @exception ActivatorNotRegistered Raised if no activator is registered for host_name.
     */
    void remove( String host_name)
		throws ActivatorNotRegistered
;


    /**
     * Returns all entries in the registry.
     */
    Entry[] list()
;

} // interface ActivatorRegistryOperations
