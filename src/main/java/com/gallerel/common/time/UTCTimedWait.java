package com.gallerel.common.time;

import org.omg.TimeBase.UtcT;

/**
 ***********************************************************************
 * 
 * This class is responsible for putting a thread to sleep. Thereby 
 * providing a simple wait/notify mechanism with a time based attribute.
 * 
 *
 ***********************************************************************
 */
public class UTCTimedWait
{    
    /**
     * Set only while a thread is inside wait or relative_wait on the mutex; guarded by mutex(),
     * though waiting() reads it without the lock.
     */
    private boolean m_waiting;
    /**
     * Set by wake() and cleared when a new wait starts, so expired() can tell a timeout from a
     * wake-up.
     */
    private boolean m_woken;
    private Object m_mutex;

    /**
     ************************************************************
     * Two contructors have been provided, one of which notifies on 
     * this instance and the other contructor that accepts
     * a customised shared mutex on which to notify.
     ************************************************************
     */
    public UTCTimedWait ()
    {
        // With no shared mutex given, waiters and wake() synchronize and notify on this instance.
        m_mutex = this;
    }
    
    /**
     ************************************************************
     * This is used to create a wrapper around a shared mutex.
     ************************************************************
     */
    public UTCTimedWait(Object shared_mutex)
    {
        // Every wait, wake and expired call locks this object, so other code holding it can
        // coordinate with the waiter.
        m_mutex = shared_mutex;
    }
    
    /**
     ************************************************************
     * Returns true only when the time step has delapsed.
     ************************************************************
     */
    public final boolean expired ()
    {
        boolean result = false;
        
        synchronized(mutex())
        {
            // True after a wait ended by timeout; a woken wait leaves m_woken set, so this stays
            // false until the next wait starts.
            result = ((!m_waiting) && (!m_woken));
        }
        
        return result;
    }
    
    /**
     ************************************************************
     * This is used to by the runnable concrete class to provide a mutex to 
     * notifyAll on.
     ************************************************************
     */
    final Object mutex()
    {
        return m_mutex;
    }

    public void relative_wait (long p_relative_time)
    throws
    InterruptedException
    {
        // Converts 100 ns ticks to milliseconds; a negative argument becomes INFINITE_SHORT_TICKS,
        // roughly 49.7 days, not a forever wait.
        long remaining_time = UTCUtility.relative_long_to_short(p_relative_time);
        
        // Zero or sub-millisecond times return at once without touching the flags, since
        // Object.wait(0) would block indefinitely.
        if (remaining_time > 0)
        {
        
            synchronized(mutex())
            {
                // A second caller while one thread is already waiting returns immediately instead
                // of waiting too.
                if (!m_waiting)
                {
                    m_waiting = true;
                    m_woken = false;
                    
                    try
                    {
                        // Object.wait releases the mutex, letting wake() acquire it and notify; a
                        // spurious wake-up also ends the wait early.
                        mutex().wait(remaining_time);
                        m_waiting = false;
                    }
                    catch (InterruptedException e)
                    {
                        // The flag must be cleared before rethrowing, or later waits would be
                        // skipped and wake() would keep notifying.
                        m_waiting = false;
                        // pass on exception
                        throw e;
                    }
                }
            }
        }
    }
    
    public String toString()
    {
        return "UTCTimedConditionWait";
    }
    
    public void wait (UtcT wait_until)
    throws
    InterruptedException
    {
        // Use negative to determine if time has elapsed.
        long remaining_time = UTCUtility.short_remaining_time(wait_until); 
        
        if (remaining_time > 0)
        {
        
            synchronized(mutex())
            {
                // As in relative_wait, only one thread waits at a time; others return at once.
                if (!m_waiting)
                {
                    m_waiting = true;
                    m_woken = false;
        
                    try
                    {
                        mutex().wait(remaining_time);
                        m_waiting = false;
                    }
                    catch (InterruptedException e)
                    {
                        m_waiting = false;
                        // pass on exception
                        throw e;
                    }
                }
            }
        }
    }

    /**
     ************************************************************
     * Use this method to determine if the thread is waiting, i.e. asleep.
     ************************************************************
     */
    public final boolean waiting ()
    {
        // Read without holding the mutex, so the result may already be out of date.
        return m_waiting;
    }
   
    /**
     ************************************************************
     * This method wakes up the sleeping task.
     ************************************************************
     */
    public void wake ()
    {
        synchronized(mutex())
        {
            // A wake with no waiter does nothing and is not remembered for a later wait.
            if (m_waiting)
            {
                m_woken = true;
                mutex().notifyAll();
            }
        }
    }
}
