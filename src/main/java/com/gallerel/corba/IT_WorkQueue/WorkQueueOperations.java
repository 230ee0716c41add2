/*
 * Operations shared by both queue kinds: activation, timed enqueue, flushing and size queries.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface WorkQueueOperations
{
	boolean activate();
	boolean deactivate();
	boolean enqueue(WorkItem work_item, int timeout);
	void flush();
	int count();
	int max_size();
	boolean is_empty();
	boolean is_full();
} // interface WorkQueueOperations
