package com.gallerel.corba.IT_POALocatorAdmin;

//
// This interface represents an active server POA.
//
public interface _ActivePOA extends _ActivePOAOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface _ActivePOA
