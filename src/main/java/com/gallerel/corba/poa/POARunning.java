/*
 * POA state for normal operation: request starts, run calls and quiescence events need no action,
 * and a destroy check moves the POA to POADestroying and returns true.
 */
package com.gallerel.corba.poa;

public class POARunning extends POAState
{
    private static POAState sm_instance = new POARunning();

    private POARunning()
    {
    }

    public boolean check_destroy(POAImpl poa_impl, boolean etherealize_objects, boolean wait_for_completion)
    {
        // The state changes before true is returned, and change_state wakes any thread waiting on
        // the POA's condition.
        change_state(poa_impl, POADestroying.instance());
        return true;
    }

    public static POAState instance()
    {
        return sm_instance;
    }

    public void run(POAImpl poa_impl)
    {
        // NOP
    }

    public void quiescence_event(POAImpl poa_impl)
    {
        // NOP
    }

    public void request_started(POAImpl poa_impl)
    {
        // NOP
    }

    public String toString()
    {
        return "POARunning";
    }
}
