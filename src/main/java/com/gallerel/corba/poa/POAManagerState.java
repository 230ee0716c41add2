/*
 * Base for the state objects of a POA manager. The default transitions first set the endpoint
 * manager's state and then switch the manager to the matching singleton, so subclasses override
 * only what differs, such as refusing transitions. POAManagerImpl calls these methods with the
 * shared mutex held.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_IOR.EndpointState;

public abstract class POAManagerState

{

    public void activate( POAManagerImpl pm) throws

        org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

	pm.endpoint_manager().change_state(EndpointState.active);

	change_state(pm,POAManagerActive.instance());

    }

    /**
     * Setting the state inside the manager's monitor and notifying all waiters lets
     * wait_for_completion and wait_for_state wake up and recheck their conditions.
     */
    protected void change_state( POAManagerImpl pm,  POAManagerState state) {

        synchronized(pm.condition()) {

            pm.set_state(state);

            pm.condition().notifyAll();

        }

    }

    public void deactivate( POAManagerImpl pm) throws

                org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

	pm.endpoint_manager().change_state(EndpointState.inactive);

	change_state(pm,POAManagerInactive.instance());

    }

    public void discard_requests( POAManagerImpl pm)  throws

                org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

	pm.endpoint_manager().change_state(EndpointState.discarding);

	change_state(pm,POAManagerDiscarding.instance());

    }

    public void hold_requests( POAManagerImpl pm)   throws

        org.omg.PortableServer.POAManagerPackage.AdapterInactive

    {

	pm.endpoint_manager().change_state(EndpointState.holding);

	change_state(pm,POAManagerHolding.instance());

    }

    public abstract org.omg.PortableServer.POAManagerPackage.State portable_state();

    /**
     * The default ignores the event.
     */
    public void quiescence_event( POAManagerImpl pm) {

	return;

    }

    public abstract void request_started(POAManagerImpl pm);

    /**
     * Must be called with the manager's mutex held. It returns at once if the target state is
     * already current. Otherwise it releases the mutex, waits on the monitor until change_state
     * installs the target, and reacquires the mutex in finally.
     */
    protected void wait_for_state(POAManagerImpl pm, POAManagerState target_state) {

        if (pm.current_state() == target_state)

            return;

         pm.mutex().release();

	  try {

            synchronized(pm.condition()) {

                while ( pm.current_state() != target_state) {

                    try {

                        pm.condition().wait();

                        }

                    catch (java.lang.InterruptedException moo){};

                }

	      }

	      }

	      finally {

		  pm.mutex().acquire();

	      }

    }

}
