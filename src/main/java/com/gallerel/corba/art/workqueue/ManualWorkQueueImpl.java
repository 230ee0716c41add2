/*
 * A queue whose work items are run by whoever calls do_work, not by pool threads. dequeue takes
 * one item, with an optional wait, and do_one_job runs it. do_work repeats that for a given number
 * of items, or until the queue yields nothing or an item returns STOP_WORKING.
 */
package com.gallerel.corba.art.workqueue;

import com.gallerel.corba.IT_WorkQueue.ManualWorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemHolder;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

public class ManualWorkQueueImpl extends WorkQueueImpl implements ManualWorkQueue {
	public ManualWorkQueueImpl (int max_size) {
		super (max_size);
	}
	
	public boolean dequeue ( WorkItemHolder item, int wait_time) {
		boolean result = false;
		try {
			Object wi = null;
			
			// A negative wait blocks in take until an item arrives; any other value, including 0,
			// is passed to poll as the wait.
			if (wait_time < 0) {
				wi = m_queue.take ();
			} else {
				wi = m_queue.poll (wait_time);
			}
			
			if (wi != null) {
				item.value = (WorkItem) wi;
				result = true;
			}
			
		} catch ( InterruptedException e) { }
		return result;
	}
	
	protected boolean do_one_job (int wait_time) {
		WorkItemHolder holder = new WorkItemHolder ();
		
		if (!dequeue (holder, wait_time))
            return false ;
			
		WorkItemStatus status = holder.value.execute ();

		if (status == WorkItemStatus.STOP_WORKING)
            return false ;

		return true ;
	}

	public boolean do_work ( int max_work_items, int wait_time)
	{
		// Only -1 means unbounded; any other negative count runs no job. Both branches return
		// true.
		if (max_work_items != -1) 
        {
			for (int jobs = 0; jobs < max_work_items; jobs++) 
            {
				if (!do_one_job (wait_time))
                    break ;
			}

            return true ;
            
		} else {

			while (do_one_job (wait_time)) ;
		}

		return true;
	}
	
	public void shutdown (boolean doworksfirst)
	{
		// With a zero wait, draining runs queued items until none is available or one returns
		// STOP_WORKING.
		if (doworksfirst) do_work (-1, 0); // finish all queued work
		
		synchronized (sync ())
		{
			flush ();
			// A later do_work that takes this terminator stops there.
			enqueue (new AutomaticWorkQueueImpl.Terminator(), 0);
			m_is_active = false;
		}
	}

	public String toString() {
		return "Manual" + super.toString ();
	}

}
