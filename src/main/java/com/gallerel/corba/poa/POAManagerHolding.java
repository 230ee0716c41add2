package com.gallerel.corba.poa;

import org.omg.PortableServer.POAManagerPackage.State;

/**
 * The POA manager's holding state, which is shared as a single instance. Each incoming request
 * waits here until the manager moves to another state, then carries on under that new state's
 * rules.
 */
public class POAManagerHolding extends POAManagerState
{

    // singleton state instance variables

    private static POAManagerState sm_instance = new POAManagerHolding();

    // constructors

    private POAManagerHolding()
    {
        super();
    }

    /**
     * The manager is already holding, so this returns at once, and waitForCompletion has no
     * effect.
     */
    public void hold_requests( POAManagerImpl poaManager,  boolean waitForCompletion)
    {
        return; // do nothing
    }

    // instance accessor

    public static POAManagerState instance()
    {
        return sm_instance;
    }

    public State portable_state()
    {
        return State.HOLDING;
    }

    /**
     * The caller must hold the manager's mutex on entry, since the first step releases it.
     */
    public void request_started(POAManagerImpl poaManager)
    {
        // The mutex is released before waiting so that another thread can take it and change the
        // state; keeping it would block the state change the wait depends on.
        poaManager.mutex().release();

        try
        {
            synchronized (poaManager.condition())
            {
                // The loop checks the state again after every wakeup, so a spurious wakeup or an
                // interrupt, which is swallowed, only sends the thread back to waiting.
                while (this == poaManager.current_state())
                {
                    try
                    {
                        poaManager.condition().wait();
                    }
                    catch (InterruptedException ex)
                    {
                        // do nothing
                    }
                }
            }
        }
        finally
        {
            // The mutex is taken back in finally, so the caller holds it again on every exit, as
            // it did on entry.
            poaManager.mutex().acquire();
        }


        // Passes the request to the new state. If the manager is now active, the request goes
        // ahead; if it is now discarding, a TRANSIENT exception is thrown.
        poaManager.current_state().request_started(poaManager);

    }

    public String toString()
    {
        return "HOLDING";
    }


}
