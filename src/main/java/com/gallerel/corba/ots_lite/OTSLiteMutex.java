package com.gallerel.corba.ots_lite;

import EDU.oswego.cs.dl.util.concurrent.Mutex;

/**
 * Implements a mutual exclusion lock.
 */
public class OTSLiteMutex extends EDU.oswego.cs.dl.util.concurrent.Mutex
{
    /**
     * Default constructor.
     */
    OTSLiteMutex()
    {
        m_mutex = new Mutex();
    }

    /**
     * Cause the calling thread to wait until it can acquire this Mutex.
     */
    public void acquire()
    {
        boolean interrupted_otr = false;

        // Retries after interruption until the lock is taken; the interrupt is swallowed and the
        // thread's interrupt status is not restored.
        while (!interrupted_otr)
        {
            try
            {
                m_mutex.acquire();
                interrupted_otr = true;
            }
            catch (java.lang.InterruptedException _interruptee)
            {
            }
        }
    }

    /**
     * Cause a thread to wait until it can acquire this Mutex.
     * @param msecs the number of milliseconds to wait.
     */
    public boolean attempt(long msecs)
    {
        boolean lockAcquired = false;

        boolean interrupted_otr = false;

        while (!interrupted_otr)
        {
            try
            {
                // Interruption restarts the full wait, so the total wait can be longer than msecs.
                lockAcquired = m_mutex.attempt(msecs);
                interrupted_otr = true;
            }
            catch (java.lang.InterruptedException _interruptee)
            {
            }
        }

        return lockAcquired;
    }

    /**
     * Release the Mutex.
     */
    public void release()
    {
        m_mutex.release();
    }

    private Mutex m_mutex;
}
