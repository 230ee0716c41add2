/*
 * Object-reference type for the UUID factory, combining its operations with CORBA Object and
 * IDLEntity.
 */
package com.gallerel.corba.IT_UUID;

public interface Uuid_Factory
	extends com.gallerel.corba.IT_UUID.Uuid_FactoryOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
