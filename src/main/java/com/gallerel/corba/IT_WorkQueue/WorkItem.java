/*
 * CORBA object type joining work item operations with IDL entity marking.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface WorkItem
	extends WorkItemOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface WorkItem
