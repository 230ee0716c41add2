/*
 * Factory object whose one operation builds an automatic work queue from four integer settings.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface AutomaticWorkQueueFactory
	extends org.omg.CORBA.Object
{
	com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue create_work_queue(int maxSize, int highWaterMark, int lowWaterMark, int idleTimeout);
} // interface AutomaticWorkQueueFactory
