package com.gallerel.corba.IT_WorkQueue;

public interface WorkItemOperations
{
	/**
	 * Executes the work item.
	 */
	WorkItemStatus execute();
	/**
	 * Releases the work item.
	 */
	void destroy();
} // interface WorkItemOperations
