/*
 * Guards one integer plugin state with the object's monitor and allows only the cycle LOADING,
 * READY, UNLOADING, UNLOADED, then back to LOADING. Each accepted change calls notifyAll, which
 * wakes threads waiting in wait_for_state so they can check the state again.
 */
package com.gallerel.corba.art.plugin;

import com.gallerel.corba.art.CoreExceptionMessages;

public class PlugInStateMachine
{

    private int m_current_state = 0;

    public PlugInStateMachine()
    {
        // default to the loading state.
        initialise(0);
    }

    /**
     * The value is stored as given, with no check that it is one of the PlugInInfo constants.
     */
    public PlugInStateMachine(int initial_state)
    {
        initialise(initial_state);
    }

    public synchronized int current_state()
    {
        return m_current_state;
    }

    private void initialise(int initial_state)
    {
        m_current_state = initial_state;
    }

    /**
     * Steps through the cycle by incrementing, which works because the constants are consecutive:
     * READY (1) becomes UNLOADING (2), and UNLOADED (3) wraps to LOADING (0).
     */
    private synchronized void next_state()
    {
        if (m_current_state  == PlugInInfo.UNLOADED)
        {
            m_current_state = PlugInInfo.LOADING;
        } else {
            m_current_state++;
        }
        notifyAll();
    }

    public synchronized void set_state(int new_state)
        throws PlugInStateMachineException
    {
        // allowed transitions:
        // LOADING -> READY, READY -> UNLOADING,
        // UNLOADING -> UNLOADED, UNLOADED -> LOADING
        if ( (m_current_state == PlugInInfo.LOADING   && new_state == PlugInInfo.READY) ||
             (m_current_state == PlugInInfo.READY     && new_state == PlugInInfo.UNLOADING) ||
             (m_current_state == PlugInInfo.UNLOADING && new_state == PlugInInfo.UNLOADED) ||
             (m_current_state == PlugInInfo.UNLOADED  && new_state == PlugInInfo.LOADING) )
        {
            m_current_state = new_state;
            notifyAll();
        } else {
            throw new PlugInStateMachineException(
                CoreExceptionMessages.INVALID_STATE_MACHINE_TRASITION_MSG);
        }
    }

    public String toString()
    {
        return "PlugInStateMachine";
    }

    /**
     * The loop checks again after every wake-up, because notifyAll fires on any change, not just
     * the desired one.
     */
    public synchronized void wait_for_state(int desired_state)
    {

        while (m_current_state != desired_state)
        {
            try {
                wait();
            } catch (InterruptedException e) {
                // keep waiting
            }
        }
    }
}
