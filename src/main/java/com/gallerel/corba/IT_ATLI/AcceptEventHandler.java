/*
 * CORBA object type for an accept event handler, with its operations from
 * AcceptEventHandlerOperations.
 */
package com.gallerel.corba.IT_ATLI;

import org.omg.CORBA.portable.IDLEntity;

public interface AcceptEventHandler
	extends AcceptEventHandlerOperations, org.omg.CORBA.Object, IDLEntity
{ 
} // interface AcceptEventHandler
