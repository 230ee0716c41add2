package com.gallerel.corba.IT_LoadBalancing;

/**
 *	Generated from IDL interface "ObjectGroupFactory"
 */


public interface ObjectGroupFactory
	extends com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
