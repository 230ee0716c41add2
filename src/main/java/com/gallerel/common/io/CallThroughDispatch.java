package com.gallerel.common.io;

/**
 * Dispatch strategy that calls the Dispatchable directly.
 */
public class CallThroughDispatch implements DispatchStrategy 
{
    /**
     * Runs the handler on the proactor's own thread, so a slow handler delays every later
     * completion.
     */
    public void dispatch(Dispatchable dispatchable)
    {
        dispatchable.dispatch();
    }
    
    public String toString()
    {
        return "CallThroughDispatch";
    }
}
