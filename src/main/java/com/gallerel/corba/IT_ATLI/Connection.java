/*
 * CORBA object type for a connection, with its operations from ConnectionOperations.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.portable.IDLEntity;

public interface Connection
	extends ConnectionOperations, org.omg.CORBA.Object, IDLEntity
{ 
} // interface Connection
