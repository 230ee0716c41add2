/*
 * Builds manual work queues of the given maximum size, whose items are run by the caller's own
 * threads.
 */
package com.gallerel.corba.art.workqueue;

import com.gallerel.corba.IT_WorkQueue.ManualWorkQueue;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueueFactory;

import org.omg.CORBA.LocalObject;

public class ManualWorkQueueFactoryImpl extends LocalObject implements ManualWorkQueueFactory {
	
    public ManualWorkQueue create_work_queue(int max_size)
    {
   	return new ManualWorkQueueImpl (max_size);
    }
	
	public String toString() {
		return "ManualWorkQueueFactoryImpl";
	}

}
