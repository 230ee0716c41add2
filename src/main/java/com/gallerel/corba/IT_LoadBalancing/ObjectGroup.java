package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL interface "ObjectGroup"
 */


public interface ObjectGroup
	extends com.gallerel.corba.IT_LoadBalancing.ObjectGroupOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
