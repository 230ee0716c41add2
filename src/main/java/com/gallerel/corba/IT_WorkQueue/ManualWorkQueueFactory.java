/*
 * Factory object whose one operation creates a manual work queue from a size.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface ManualWorkQueueFactory
	extends org.omg.CORBA.Object
{
	com.gallerel.corba.IT_WorkQueue.ManualWorkQueue create_work_queue(int maxSize);
} // interface ManualWorkQueueFactory
