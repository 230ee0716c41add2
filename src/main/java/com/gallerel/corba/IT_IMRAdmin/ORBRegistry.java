package com.gallerel.corba.IT_IMRAdmin;

/** This interface is used to add/list ORB information to/from a ORB persistence
  * store.
  */
public interface ORBRegistry
    extends com.gallerel.corba.IT_IMRAdmin.ORBRegistryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ORBRegistry
