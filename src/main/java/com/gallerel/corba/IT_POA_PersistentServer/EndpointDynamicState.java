/*
 * CORBA object type for ping and shutdown, declaring no members of its own.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

import org.omg.CORBA.portable.IDLEntity;

public interface EndpointDynamicState extends EndpointDynamicStateOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface EndpointDynamicState
