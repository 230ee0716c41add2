/*
 * Runs a subclass's action() while holding the given POAMutex, and releases the mutex in a finally
 * block even if the action throws.
 */
package com.gallerel.corba.poa;

abstract class LockedAction
{
    LockedAction(POAMutex mtx)
    {
        m_mutex = mtx;
    }

    public abstract void action();

    public void execute()
    {
        m_mutex.acquire();

        try
        {
            action();
        }
        finally
        {
            m_mutex.release();
        }
    }

    private POAMutex m_mutex;
}
