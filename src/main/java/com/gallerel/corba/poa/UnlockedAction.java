package com.gallerel.corba.poa;

/**
 * Performs an action with the POA mutex released, reacquiring the mutex
 * once the action completes.
 */
abstract class UnlockedAction
{
    private POAMutex m_mutex;

    /**
     * Constructor.
     * @param mutex The POAMutex used for synchronisation
     */
    UnlockedAction (POAMutex mutex)
    {
        m_mutex = mutex;
    }

    /**
     * The action to be executed. 
     */
    public abstract void action ();

    /**
     * Release the current lock, execute the action, then lock when complete.
     * If the action throws an exception the lock will still be acquired before
     * the exception is propagated.
     */
    public void execute ()
    {
        // The caller must hold the mutex here, and it holds it again when execute returns or
        // throws.
        m_mutex.release();
        try
        {
            action();
        }
        finally
        {
            // The mutex is reacquired even if action() throws, so the caller's lock state matches
            // what it was on entry.
            m_mutex.acquire();
        }
    }
}
