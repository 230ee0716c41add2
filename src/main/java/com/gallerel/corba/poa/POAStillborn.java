/*
 * POA state before run() is called: request_started blocks the caller until the POA reaches
 * POARunning, and run makes that move. A destroy check returns false without changing state.
 */
package com.gallerel.corba.poa;

public class POAStillborn extends POAState
{
    private static POAState sm_instance = new POAStillborn();

    private POAStillborn()
    {
    }

    public static POAState instance()
    {
        return sm_instance;
    }

    public void request_started(POAImpl poa_impl)
    {
	//
	// Block until the POA has moved on to POARunning.
	//
	wait_for_state(poa_impl, POARunning.instance());
    }

    public boolean check_destroy(POAImpl poa_impl, boolean etherealize_objects, boolean wait_for_completion)
    {
	if( wait_for_completion )
        {
	    // The caller blocks here only when wait_for_completion is set, until the POA reaches
	    // POADestroyed.
	    poa_impl.wait_for_state(POADestroyed.instance());
	}
	return false;
    }

    public void run(POAImpl poa_impl)
    {
	// change_state also wakes the threads held in request_started.
	change_state(poa_impl, POARunning.instance());
    }

    public void quiescence_event(POAImpl poa_impl)
    {
        // NOP
    }

    public String toString()
    {
        return "POAStillborn";
    }
}
