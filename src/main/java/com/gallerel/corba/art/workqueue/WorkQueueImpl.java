package com.gallerel.corba.art.workqueue;

import EDU.oswego.cs.dl.util.concurrent.BoundedBuffer;
import com.gallerel.corba.IT_WorkQueue.FOREVER;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;

import org.omg.CORBA.LocalObject;

/**
 * Work queue backed by a bounded buffer; the buffer itself is also the monitor that guards the
 * active flag.
 */
public class WorkQueueImpl extends LocalObject implements WorkQueue
{
  
    /**
     * Bounded buffer holding the WorkItems of this work queue.
     */
    protected static class WorkItemBuffer extends BoundedBuffer
    {
        WorkItemBuffer(int capacity)
        {
            super(capacity);
        }
        
        /**
         * Empties the queue by taking the items out one by one as take does, so the slot counts
         * stay right for a put or take that is between its own two locks.
         */
        void flush()
        {
            synchronized (this)
              {              
                while (super.usedSlots_ > 0)
                  {
                     super.extract();
                     // frees the slot and wakes a waiting producer thread now there's space
                     super.incEmptySlots();
                  }
              }            
        }      
    }
   
  /**
   * Constructs a work queue holding at most max_size items; a zero or negative
   * max_size selects the default size.
   */
  public WorkQueueImpl(int max_size)
  {
    // A zero or negative size falls back to the default of 128.
    if (max_size <= 0)
    {
       max_size = SM_MAX_SIZE;
    }

    m_queue    = new WorkItemBuffer(max_size);
    m_max_size = max_size;
    m_is_active = true;
  }

  /**
   * Activates the work queue.
   *
   * @return whether the queue was already active.
   */
  public boolean activate()
  {
    boolean was_active;
    // Locking on the buffer keeps the flag change ordered against enqueue, which reads the flag
    // under the same lock.
    synchronized(sync())
    {
      was_active = m_is_active;
      m_is_active = true;
    }

    return was_active;
  }


  /**
   * The current size of the work queue.
   */
  public int count()
  {
     return m_queue.size();
  }

  /**
   * Deactivates the work queue.
   */
  public boolean deactivate()
  {
    boolean was_active;
    synchronized(sync())
    {
      was_active = m_is_active;
      m_is_active = false;
    }

    return was_active;
  }


  /**
   * Adds a WorkItem to the queue if it is active. While the queue is full it waits up to
   * timeout milliseconds (FOREVER: without limit) and returns false if no space came free.
   */
  public boolean enqueue(WorkItem work_item, int timeout)
  {
     synchronized (sync())
     {
        if (!m_is_active)
        {
          return false;
        }
     }
     // The wait for space happens outside the queue's lock, which a taker needs to make space.
     try
     {
        if (timeout == FOREVER.value)
        {
          m_queue.put(work_item);
          return true;
        }
        return m_queue.offer(work_item, timeout);
     }
     catch (InterruptedException ex)
     {
        // An interrupted wait reports failure rather than rethrowing, so the caller only learns
        // that the item was not queued.
        return false;
     }
  }



  /**
   * Discard all the WorkItems in the queue.
   */
  public void flush()
  {
     m_queue.flush();
  }
  
  /**
   * Return whether the queue is empty.
   */
  public boolean is_empty()
  {
     return count() == 0;
  }

  /**
   * Return whether the queue is full.
   */
  public boolean is_full()
  {
     // Compares against the configured size, which equals the buffer capacity set in the
     // constructor.
     return m_max_size == count();
  }

  /**
   * The max-size of the queue.  Once max_size elements have been enqueued, 
   * the enqueue operation will block until there is space on the queue
   * (e.g. one or more work_items have been dequeued).
   */
  public int max_size()
  {
     return m_max_size;
  }

  /**
   * The buffer doubles as the lock object for state changes in this queue and subclasses.
   */
  protected final Object sync()
  { 
    return m_queue;
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer("WorkQueueImpl");
    buf.append("[size=");
    buf.append(max_size());
    buf.append(",tasks=");
    buf.append(count());
    buf.append("]");
    return buf.toString();
  }


  protected static final int SM_MAX_SIZE = 128;

  protected int m_max_size;
  protected boolean m_is_active;
  protected WorkItemBuffer m_queue;
  
}
