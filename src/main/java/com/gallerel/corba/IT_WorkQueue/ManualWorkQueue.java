/*
 * Combines the manual queue's operations with the common work-queue object interface.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface ManualWorkQueue
	extends ManualWorkQueueOperations, WorkQueue
{
} // interface ManualWorkQueue
