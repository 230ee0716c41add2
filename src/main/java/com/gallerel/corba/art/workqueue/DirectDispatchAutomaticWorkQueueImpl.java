/*
 * Implements the automatic work queue interface with no queue and no threads. While the queue is
 * active, enqueue runs the item at once on the caller's thread and reports success. Because
 * nothing is ever held, count is always zero, the queue always reads empty and never full, and
 * flush does nothing. The water marks are only stored and returned.
 */
package com.gallerel.corba.art.workqueue;

import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue;
import com.gallerel.corba.IT_WorkQueue.WorkItem;

import org.omg.CORBA.LocalObject;

public class DirectDispatchAutomaticWorkQueueImpl extends LocalObject implements AutomaticWorkQueue {

    private boolean m_active = true ;

    private int         m_high_water_mark    ;
    private int         m_low_water_mark ;

    private static final int MAX_SIZE = Integer.MAX_VALUE ;

    public  boolean activate ()
    {
        // activate and deactivate both return the previous state.
        boolean prev = m_active ;
        m_active = true ;
        return prev ;
    }

    public  int count ()
    {
        return 0 ;
    }

    public  boolean deactivate ()
    {
        boolean prev = m_active ;
        m_active = false ;
        return prev ;
    }

    public  boolean enqueue	( WorkItem item,
                                  int wait_time)
    {
        boolean result = false ;

        if (m_active)
        {
            result = true ;
            // The wait time and the item's returned status are ignored; true only means the item
            // ran.
            item.execute () ;
        }

        return result ;
    }

    public  void flush ()
    {
    }

    public  int high_water_mark ()
    {
        return m_high_water_mark ;
    }

    public  void high_water_mark ( int high_water_mark)
    {
        m_high_water_mark = high_water_mark ;
    }

    public  boolean is_empty ()
    {
        return true ;
    }

    public  boolean is_full ()
    {
        return false ;
    }

    public  int low_water_mark ()
    {
        return m_low_water_mark ;
    }

    public  void low_water_mark ( int low_water_mark)
    {
        m_low_water_mark = low_water_mark ;
    }

    public  int max_size ()
    {
        return MAX_SIZE ;
    }

    public  void shutdown ( boolean gracefully)
    {
        // Graceful or not, shutdown only deactivates; later enqueue calls return false without
        // running the item.
        m_active = false ;
    }
	
	public String toString() {
		return "DirectDispatchWorkQueueImpl";
	}

}
