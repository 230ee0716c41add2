/*
 * Combines the automatic queue's extra operations with the common work-queue object interface.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface AutomaticWorkQueue
	extends AutomaticWorkQueueOperations, WorkQueue
{
} // interface AutomaticWorkQueue
