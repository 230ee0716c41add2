package com.gallerel.corba.IT_Activation;

import org.omg.CORBA.portable.IDLEntity;

/**
 * A registry of the activators available on the hosts.
 */
public interface ActivatorRegistry extends ActivatorRegistryOperations, 
						   org.omg.CORBA.Object,
						   IDLEntity
{
} // interface ActivatorRegistry
