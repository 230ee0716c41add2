/*
 * Combines the activator operations with CORBA object and IDL entity typing.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.portable.IDLEntity;

public interface EndpointActivator
    extends EndpointActivatorOperations, org.omg.CORBA.Object, IDLEntity
{
}
