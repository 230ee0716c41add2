/*
 * Adds dequeue into a holder, batched work with a count and timeout, and shutdown.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface ManualWorkQueueOperations
	extends WorkQueueOperations
{
	boolean dequeue(WorkItemHolder work_item, int timeout);
	boolean do_work(int max_count, int timeout);
	void shutdown(boolean discard_work_items);
} // interface ManualWorkQueueOperations
