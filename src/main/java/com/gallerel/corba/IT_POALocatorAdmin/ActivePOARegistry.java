package com.gallerel.corba.IT_POALocatorAdmin;

//
// Registry of the currently active POAs.
//
public interface ActivePOARegistry extends ActivePOARegistryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface ActivePOARegistry
