/*
 * CORBA object type exposing the common work queue operations.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface WorkQueue
	extends WorkQueueOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface WorkQueue
