package com.gallerel.corba.IT_POALocatorAdmin;

//
// This interface is implemented by the observers of the
// ActivePOARegistry, which are notified when an Active POA is added,
// modified or removed.
//
public interface Observer extends ObserverOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface Observer
