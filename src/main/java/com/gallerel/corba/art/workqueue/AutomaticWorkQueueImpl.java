/*
 * Runs enqueued work items on a pool of daemon threads that grows with demand. Under the queue's
 * lock, enqueue counts the job and adds threads for jobs that no idle thread can take, up to the
 * high water mark; it then puts the item on the queue outside that lock. Each pool thread loops
 * taking items through dequeue and executing them. A thread retires after a long idle wait unless
 * the pool is at or below its low water mark, and the pool replaces threads that end while below
 * that mark. shutdown queues terminator items whose STOP_WORKING result makes each thread that
 * takes one exit.
 */
package com.gallerel.corba.art.workqueue;

import com.gallerel.corba.IT_Logging.EventLog;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemOperations;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.Any;
import org.omg.CORBA.LocalObject;

public class AutomaticWorkQueueImpl 


    extends WorkQueueImpl
	implements AutomaticWorkQueue
{
    /**
     * One shared instance, recognised by reference in dequeue so that it is never counted as a
     * job.
     */
    private static Terminator sm_terminator = new Terminator();
	private ThreadPool m_thread_pool = null;
	private int m_high_water;
	private int m_low_water;
    /**
     * Real items enqueued but not yet taken; terminators are never counted.
     */
    private int m_enqueued_jobs;
    private EventLog m_event_log = null;
    
    private static final Any NULL_PARAMS[] = new Any[0];
        
    public AutomaticWorkQueueImpl(int max_size, int initial_threads,
		int high_water_mark, int low_water_mark, EventLog event_log)
    {
        super(max_size);
        m_event_log = event_log;
        m_thread_pool = new ThreadPool(initial_threads, high_water_mark, low_water_mark);
        m_high_water = high_water_mark;
        m_low_water = low_water_mark;
    }

	protected WorkItem dequeue ()
	{
		synchronized (sync ())
		{
			if (m_is_active)	// avoid deadlocking on take when not active
			{
				try {
                        WorkItem loc_wi = (WorkItem) m_queue.take () ;
                        // Terminators were not counted by enqueue, so only real items lower the
                        // count.
                        if (loc_wi != sm_terminator)
                        {
                                m_enqueued_jobs--;
                        }
                        return loc_wi;
			    } catch (InterruptedException e) { }
			}
		}
		// Null, returned when the queue is inactive or the take was interrupted, makes the calling
		// pool thread exit.
		return null;
	}
	
	public boolean enqueue ( WorkItem work_item,
			                 int wait_time)
	{
		synchronized (sync())
		{
			if (!m_is_active) return false;
            
            ++m_enqueued_jobs;
            // waiting() is the number of idle threads, counted from construction or re-entry into
            // the dequeue loop until an item is taken.
            int active_threads = m_thread_pool.waiting();
            
			// start a thread for each job no waiting thread can pick up,
			// unless the high water mark has been reached
            
            int threads_needed = m_enqueued_jobs - active_threads;
            while (threads_needed-- > 0)
            {
                if (high_water_mark () < 0 || 
                     m_thread_pool.count () < high_water_mark ())
                {
                    try {
                          // addAnotherThread can still return without starting a thread when it
                          // finds no free slot.
                          m_thread_pool.addAnotherThread();
                    } catch (OutOfMemoryError e) {
					  if (m_event_log != null) {
						// The job stays counted and queued for the existing threads.
						m_event_log.report_message("IT_WORKQUEUE", 1, (short) 16, "OutOfMemoryError prevented creation of thread for pool, continuing with existing threads", NULL_PARAMS);
				      }
                    }
                }
            }
		}
		// The wait for space happens outside the queue's lock, which the pool threads need to
		// take items off a full queue.
		try {
			// put may wait for space; an interruption during that wait returns false.
			m_queue.put (work_item);
			return true;
		} catch ( InterruptedException ie) {
			return false;
		}
	}
	
	public int high_water_mark()
	{
		return m_high_water;
	}
	
	public void high_water_mark(int mark)
	{
		m_high_water = mark;
	}
	
	public int low_water_mark()
	{
		return m_low_water;
	}
	
	public void low_water_mark(int mark)
	{
		m_low_water = mark;
	}

	public void shutdown ( boolean immediate)
	{
		synchronized (sync ()) {
		
			// flush is called only for a non-immediate shutdown.
			if (!immediate) flush ();

			stop (m_thread_pool.count());	// one terminator per pool thread
			
			// From here on, enqueue refuses work and dequeue returns null without touching the
			// queue.
			m_is_active = false;
			// clear sets the count to zero, which makes thread_finished return early, so threads
			// that end afterwards are not replaced.
			m_thread_pool.clear ();
		}
	}
	
	final void stop ( int num_threads)
	{
		// Each put may block while the queue is full; an interrupted put queues nothing for that
		// thread.
		while (num_threads-- > 0)
		{
			try {
				m_queue.put (sm_terminator);
			} catch ( InterruptedException e) { }
		}
	}

	public ThreadGroup thread_group () {
		return m_thread_pool.thread_group();
	}
	
	public String toString() {
		return "Automatic" + super.toString();
	}
	
	/*****************************************************************/
	/*************************  ThreadPool ***************************/
	/*****************************************************************/
	
	private class ThreadPool 
	{
		/**
		 * The pool tracks threads in a fixed array of slots. A thread's slot index is also its id,
		 * so a finishing thread can free or refill its own slot. The waiting count is changed by
		 * the threads while they hold the queue's lock.
		 */
		private int m_count = 0;
		private int m_waiting = 0;
		private Thread m_threads[] = null;
		private int m_lo;
		private int m_last_insert;
		private ThreadGroup m_group;
		private int m_id;

		ThreadPool (int initial_size, int maximum_size, int lo_water_mark) {

            try {
                    // Locking on the ThreadPool class keeps group numbers unique when queues are
                    // built on several threads.
                    synchronized (getClass ()) {
                        m_id = sm_tpid++;
                    }
                    
                    m_group = new ThreadGroup("ORBThreadPool-"+m_id);
            } catch (Exception e) {
                    m_group = null;
            }

			m_count = initial_size;
			m_waiting = 0;

			// A negative maximum means MAX_THREADS, which is 500 slots. The initial size is
			// clamped to the maximum, so asking for 600 initial threads with a maximum of 10
			// starts 10.
			if (maximum_size < 0) {
				maximum_size = MAX_THREADS;
			}

			if (initial_size > maximum_size)
				initial_size = maximum_size;
				
			m_threads = new Thread [maximum_size];
			m_count = initial_size;

			m_lo = lo_water_mark;
			m_last_insert = 0;
					
			while (m_last_insert < initial_size) {
				m_threads [m_last_insert] = new WorkQueueThread(this, m_last_insert, m_lo);
				m_threads [m_last_insert].start (); // start running.
				m_last_insert++;
			}
			// Now the index of the last filled slot: 2 after starting three threads, or -1 when
			// none were started.
			m_last_insert--;
		}

		void addAnotherThread() {
			// Scans the slots circularly from the one after the last insertion and takes the first
			// empty one. With 4 slots, last insert 3 and slot 1 empty, it checks 0, then 1.
			int i = m_last_insert;

			while (true) {
				i++;

				if (i == m_threads.length) i = 0;
				if (i == m_last_insert) return; // scanned all slots, none free.
				if (m_threads[i] == null) break;
			}
			
			m_last_insert = i;
			m_threads[m_last_insert] = new WorkQueueThread(this, m_last_insert, m_lo);
			m_threads[m_last_insert].start();
			m_count++;
		}

		public synchronized Thread[] clear ()
		{
			Thread threads[] = m_threads;
			m_threads = NULL_THREADS;
			m_count = 0;
			return threads;
		}
		
		int count () { return m_count; }
		
		void decWaiting () {
			--m_waiting;
		}
		
		WorkItem dequeue () { return AutomaticWorkQueueImpl.this.dequeue (); }
		int id () { return m_id; }
		
		void incWaiting () {
			++m_waiting;
		}
		
		final Object sync () { return AutomaticWorkQueueImpl.this.sync (); }

		void thread_finished (int i) {
			if (m_count == 0) return; // the pool has already been cleared.
			
			m_count--;

			// With a low water mark of 2 and 2 threads alive, a finishing thread drops the count
			// to 1, so a new thread starts in the same slot. A mark of -1 never triggers a
			// replacement.
			if (m_lo > m_count) {
				m_threads [i] = new WorkQueueThread(this, i, m_lo);
				m_threads [i].start ();
				m_count++;
			} else {
				m_threads [i] = null;
			}
		}
	
	    public ThreadGroup thread_group () {
		    return m_group;
	    }

		int waiting () { return m_waiting; }
	}
	
	/*****************************************************************/
	/************************  Terminator ****************************/
	/*****************************************************************/
	
    protected static class Terminator 


        extends LocalObject
		implements WorkItem 
	{	
		public void destroy () { }
		
		/**
		 * STOP_WORKING ends the loop of the pool thread that took this item, and makes do_one_job
		 * in the manual queue return false.
		 */
		public WorkItemStatus execute () {
			return WorkItemStatus.STOP_WORKING;
		}
	}
	
	/*****************************************************************/
	/******************  WorkQueueThreadClass  ***********************/
	/*****************************************************************/
	
	private static class WorkQueueThread 
        
        extends Thread
	{	
		/**
		 * True while this thread is included in the pool's waiting total; the finally block uses
		 * it to undo that count if the thread ends before clearing it.
		 */
		boolean m_waiting;
		ThreadPool m_pool;
		int m_id;
		int m_low_water;
		
		/**
		 * In milliseconds: a dequeue that waited longer than two minutes marks the thread as idle.
		 */
		private static final long DEQUEUE_TIMEOUT = 120000;
		
		WorkQueueThread ( ThreadPool pool, int id, int low_water) {
			super (pool.thread_group(), pool.thread_group().getName() + "::thread-" + id);
			m_pool = pool;
			m_id = id;
			m_low_water = low_water;
			m_waiting = true;
			// Counting starts at construction, so enqueue already sees this thread as able to take
			// a job before it runs.
			m_pool.incWaiting(); // count ourselves.
			setDaemon (true);
		}
		
		public void run () {
			try {
				WorkItemOperations wi = null;
				WorkItemStatus status = null;
				boolean first_time = true;
				long dequeue_wait = 0L;

				while (true) 
				{	
					synchronized (m_pool.sync ())
					{
						// The first pass skips re-counting because the constructor already counted
						// the thread.
						if (first_time) {
							first_time = false;
						} else {
							// After a dequeue wait of more than two minutes, the thread exits if
							// the pool holds more threads than the low water mark, or always when
							// the mark is -1; m_waiting is already false on this path.
							if (dequeue_wait > DEQUEUE_TIMEOUT &&
									(m_low_water == -1 || m_pool.count() > m_low_water))
								return;

							m_pool.incWaiting();
							m_waiting = true;
						}

						// The measured wait feeds the retire check on the next pass.
						long t0 = System.currentTimeMillis();
						wi = m_pool.dequeue ();
						dequeue_wait = System.currentTimeMillis() - t0;
						m_pool.decWaiting();
						m_waiting = false;
					}
					
					if (wi != null) 
					{
						// Items run outside the lock, so other threads can take items meanwhile.
						status = wi.execute ();
						Thread.yield (); // give other threads a chance
					}

					// Exits on a null item, a pending interrupt, or any status other than
					// CONTINUE_WORKING, such as a terminator's STOP_WORKING.
					if (wi == null || Thread.interrupted () ||
						status != WorkItemStatus.CONTINUE_WORKING)
						return;
				}
			} finally {
				synchronized (m_pool.sync ())
				{
					if (m_waiting)	// thread is dying prematurely
					{
						m_pool.decWaiting(); // might die abnormally.
						m_waiting = false;
					}
					
					// Frees or refills this thread's slot.
					m_pool.thread_finished (m_id);
				}
			}
		}
		
		public String toString() {
			return "ORBWorkQueueThread[pool="+m_pool.id()+",id="+m_id+"]";
		}
		
		boolean waiting() {
			return m_waiting;
		}
	}
	
	/**
	 * Slot array of a cleared pool.
	 */
	private static final Thread[] NULL_THREADS = new Thread[0];
	private static final int MAX_THREADS = 500;
    private static int sm_tpid = 1;
}
