/*
 * Object reference type that joins the registry operations with CORBA object behaviour.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public interface EndpointRegistry extends EndpointRegistryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
