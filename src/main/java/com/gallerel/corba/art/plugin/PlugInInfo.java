/*
 * Holds a plugin's name, an optional PerORBState and its own PlugInStateMachine, which tracks the
 * plugin through LOADING, READY, UNLOADING and UNLOADED. All three constructors pass through
 * initialise, so each instance gets a fresh state machine. The one-argument form starts in
 * UNLOADED with no per-ORB state. Threads can block in await_state until another thread changes
 * the state through set_plugin_state.
 */
package com.gallerel.corba.art.plugin;

import com.gallerel.corba.IT_ORBPlugIn.PerORBState;

public class PlugInInfo
{

    // -----------------------------------------------------------------------
    // Public constants.
    // -----------------------------------------------------------------------
    public static int LOADING   = 0;
    public static int READY     = 1;
    public static int UNLOADING = 2;
    public static int UNLOADED  = 3;

    // -----------------------------------------------------------------------
    // Private attributes.
    // -----------------------------------------------------------------------
    private PlugInStateMachine      m_plugin_state;
    private String                  m_name;
    private PerORBState             m_per_orb_state;

    // -----------------------------------------------------------------------
    // Public Operations.
    // -----------------------------------------------------------------------
    public PlugInInfo(String name)
    {
        initialise(name, UNLOADED, null);
    }

    public PlugInInfo(String name, int initial_plugin_state)
    {
        initialise(name, initial_plugin_state, null);
    }

    public PlugInInfo(String       name,
                      int          initial_plugin_state,
                      PerORBState  per_orb_state)
    {
        initialise(name, initial_plugin_state, per_orb_state);
    }

    /**
     * Blocks the calling thread until the state machine reaches the given state, and returns at
     * once if it is already there; interrupts do not end the wait.
     */
    public void await_state(int state)
    {
        m_plugin_state.wait_for_state(state);
    }

    private void initialise (String       name,
                             int          initial_plugin_state,
                             PerORBState  per_orb_state)
    {
        m_name          = name;
        m_per_orb_state = per_orb_state;
        m_plugin_state  = new PlugInStateMachine(initial_plugin_state);
    }

    public String name()
    {
        return m_name;
    }

    public PerORBState per_orb_state()
    {
        return m_per_orb_state;
    }

    public PlugInStateMachine plugin_state()
    {
        return m_plugin_state;
    }

    public void set_per_orb_state (PerORBState s)
    {
        m_per_orb_state = s;
    }

    /**
     * Asks for a transition; one that PlugInStateMachine.set_state rejects, such as LOADING to
     * UNLOADING, leaves the state unchanged and the caller is not told.
     */
    public void set_plugin_state (int state)
    {
        try {
            m_plugin_state.set_state(state);
        } catch (PlugInStateMachineException psme) {
            // invalid transitions are ignored
        }

    }
    
    public String toString()
    {
        return "PlugInInfo";
    }
}
