/*
 * Runs timed actions in deadline order on one thread: submit inserts each TimeOutInfo into a list
 * sorted by remaining time, and run sleeps until the head's deadline, removes the head and
 * executes its action outside the lock. Both sides synchronize on this scheduler, which is also
 * the mutex of its UTCTimedWait, so the sleep in run releases the lock and lets submit in. An
 * entry that becomes the new head wakes that sleep so run waits again on the earlier deadline, and
 * a deadline already past runs at once on the submitting thread.
 */
package com.gallerel.common.timeout;

import com.gallerel.common.time.UTCTimedWait;
import com.gallerel.common.time.UTCUtility;

import java.util.LinkedList;

public class TimeOutScheduler
    implements Runnable
{    
    private UTCTimedWait m_timedwait;
    private boolean      m_submitted;
    private LinkedList   m_task_list;
    private TimeOutInfo  m_current;
    public static boolean running = false;

    public TimeOutScheduler()
    {
        // Passing this makes the wait and its wake use this scheduler's monitor, the same one run
        // and submit lock.
        m_timedwait = new UTCTimedWait(this);
        m_submitted = false;
        m_task_list = new LinkedList();
    }
    
    public void run ()
    {
        TimeOutInfo current = null;
        TimeOutInfo dummy = new TimeOutInfo(new DummyTimeOutAction(),
            UTCUtility.INFINITE_TIME);
        
        synchronized(this)
        {
        	// This entry sits at INFINITE_TIME, so the list is never empty and getFirst cannot
        	// throw. It goes last, behind any entry submitted before this thread started.
        	m_task_list.addLast(dummy);
        }
        // scan waiting list

        while (true)
        {
            synchronized(this)
            {
                do
                {
                    m_submitted = false;
                    try
                    {
                        // Sleeps for the head's remaining milliseconds, or returns at once if none
                        // remain; an interrupt ends the wait just as a timeout does.
                        m_timedwait.wait(((TimeOutInfo)m_task_list
                            .getFirst()).absolute_time());
                    }
                    catch (InterruptedException e)
                    {
                    }
                    // Set by submit when a new entry went to the front; the loop then waits on the
                    // new head instead of removing the old one.
                    if (!m_submitted)
                    {
                        current = (TimeOutInfo)m_task_list.remove(0);
                    }
                }
                while (m_submitted);
            }
            // Executed after leaving the monitor, so a slow action does not hold up submit.
            current.action().execute();
        }
    }
    
    public void submit(TimeOutInfo p_new)
    {
        boolean executed = false;
        synchronized(this)
        {
            boolean added = false;
            int i = 0;
            int j = m_task_list.size();

            // A negative remaining time means the deadline has passed; such an entry skips the
            // list and runs below.
            if (UTCUtility.short_remaining_time(p_new.absolute_time()) >= 0)
            {
                i = 1;
                // Scans from the tail for the last entry due strictly sooner and inserts right
                // after it, so a new entry goes ahead of equal ones: with remaining times [100,
                // 200, dummy] a new 200 lands at index 1.
                while (i <= j && !added)
                {
                    if (UTCUtility.short_remaining_time(((TimeOutInfo)m_task_list
                        .get(j - i)).absolute_time())
                        - UTCUtility.short_remaining_time(p_new.absolute_time()) < 0)
                    {
                        m_task_list.add(j - i + 1, p_new);
                        added = true;
                    }
                    i++;
                }
                if (!added)
                {
                    // Nothing is due sooner, so the entry becomes the head and the sleeping run
                    // loop is woken to wait on this earlier deadline.
                    m_task_list.addFirst(p_new);
                    m_submitted = true;
                    m_timedwait.wake();
                }
            }
            else
            {
                executed = true;
            }
        }
        if (executed)
        {
            p_new.action().execute();
        }
    }
    
    public String toString()
    {
        return "TimeOutScheduler";
    }
}
