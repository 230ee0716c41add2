/*
 * Declares the registry's two operations, implemented by the server skeleton. add registers an
 * endpoint under a POA name and returns results through its two holder parameters. remove takes
 * the same name and id pair. Each checked exception is a user exception that the skeleton sends
 * back as an exception reply.
 */
package com.gallerel.corba.IT_POA_PersistentServer;

public interface EndpointRegistryOperations
{
  void add(String poaName, byte[] endpoint_id, org.omg.CORBA.Object prototype_ior, EndpointDynamicState cntrl_ref,
      org.omg.CORBA.ObjectHolder activated_ior, org.omg.CORBA.IntHolder sync_scope)
      throws com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.DynamicRegistrationNotAllowed,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.WrongType,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.OrbNameNotExist;

  void remove(String poaName, byte[] endpoint_id)
      throws com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist,
      com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.InvalidOrbName;
}
