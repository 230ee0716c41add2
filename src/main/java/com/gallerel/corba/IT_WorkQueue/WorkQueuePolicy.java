/*
 * CORBA policy whose one operation returns a work queue.
 */
package com.gallerel.corba.IT_WorkQueue;

public interface WorkQueuePolicy
	extends org.omg.CORBA.Policy
{
	WorkQueue work_queue();
} // interface WorkQueuePolicy
