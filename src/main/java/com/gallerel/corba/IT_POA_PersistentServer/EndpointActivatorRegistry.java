/*
 * Joins the registry operations with CORBA object and IDL entity typing, and adds no members.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.portable.IDLEntity;

public interface EndpointActivatorRegistry extends EndpointActivatorRegistryOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface EndpointActivatorRegistry
