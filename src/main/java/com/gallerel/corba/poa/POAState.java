/*
 * Base class for the POA state objects; each subclass decides what a request start, a destroy
 * check, a run call and a quiescence event do in its state. change_state sets a new state and
 * wakes every thread blocked in wait_for_state or wait_for_one_of_states. Those threads sleep on
 * the POA's condition object until the state matches.
 */
package com.gallerel.corba.poa;

//
// The abstract State class for the State object pattern.
//
public abstract class POAState
{
    public abstract void request_started(POAImpl poa_impl);

    public abstract boolean check_destroy(POAImpl poa_impl, boolean etherealize_objects, boolean wait_for_completion);

    public abstract void run(POAImpl poa_impl);

    public abstract void quiescence_event(POAImpl poa_impl);

    protected void change_state(POAImpl poa_impl, POAState the_state)
    {
        // State change and notifyAll happen under the same monitor the waiters use, so a waiter
        // cannot miss a change between its state check and its wait.
        synchronized(poa_impl.condition()) {
            poa_impl.set_state(the_state);
            poa_impl.condition().notifyAll();
        }
    }

    protected void wait_for_one_of_states(POAImpl poa_impl, POAState[] the_states)
    {
        // The caller must hold the shared mutex on entry. It is released before waiting and taken
        // back in finally, only after the condition monitor is left, so this thread never holds
        // the monitor while waiting for the mutex.
        poa_impl.shared_mutex().release();
        try
        {
            synchronized(poa_impl.condition())
            {
                while (!poa_impl.current_state_one_of(the_states))
                {
                    try 
                    {
                        // An interrupt does not end the wait: the exception is dropped and the
                        // loop checks the state again.
                        poa_impl.condition().wait();
                    } 
                    catch (InterruptedException ie)
                    {
                        // NOP
                    }
                }
            }
        }
        finally
        {
            poa_impl.shared_mutex().acquire();
        }
    }

    protected void wait_for_state(POAImpl poa_impl, POAState the_state)
    {
        // Same release, wait, reacquire order as wait_for_one_of_states, but waits for one exact
        // state.
        poa_impl.shared_mutex().release();
        try
        {
            synchronized(poa_impl.condition())
            {
                while (!poa_impl.current_state(the_state))
                {
                    try 
                    {
                        poa_impl.condition().wait();
                    } 
                    catch (InterruptedException ie)
                    {
                        // NOP
                    }
                }
            }
        }
        finally
        {
            poa_impl.shared_mutex().acquire();
        }
    }
}
