package com.gallerel.corba.IT_POALocatorAdmin;

//
// An ActiveORB that also manages its Active POAs.
//
public interface POAActiveORB extends POAActiveORBOperations, com.gallerel.corba.IT_LocatorAdmin.ActiveORB
{
} // interface POAActiveORB
