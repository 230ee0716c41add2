/*
 * Represents an object whose servant is being incarnated by the activator. The object is not yet
 * active and cannot be activated or deactivated. Requests that arrive now take a reference and
 * wait until incarnation leads to a running or deactivating state. postdispatch and reincarnate
 * throw INTERNAL here.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.CORBA.INTERNAL;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

class ObjectIncarnating extends ObjectState
{
    static ObjectState instance()
    {
        return sm_instance;
    }

    void activate(ServantActivatorObject obj, ActiveObjectMap aom,
                  Servant servant) throws ObjectAlreadyActive
    {
        // Incarnation will supply a servant, so the id counts as taken.
        throw new ObjectAlreadyActive();
    }

    void deactivate(ServantActivatorObject obj, ActiveObjectMap aom,
                    POAImpl adapter, ServantActivator activator,
                    ObjectDeactivationPolicyValue policy) throws ObjectNotActive
    {
        // No servant exists yet, so there is nothing to deactivate.
        throw new ObjectNotActive();
    }

    boolean is_active()
    {
        return false;
    }
    
    /**
     * Returning false lets ObjectActivator.destroy_objects choose this object for destruction.
     */
    boolean is_destroying()
    {
        // this is not exactly correct
        // but the only reason why it is used is
        // to determine which object to destroy during
        // POA::destroy
        
        return false;
    }

    void postdispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                      POAImpl adapter, ServantActivator activator)
    {
        throw new INTERNAL();
    }

    void predispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator)
    {
        // incarnating thread can ref object
        obj.inc_ref();

        // The adapter's shared mutex is released while waiting so the incarnating thread can
        // finish and change the state. It is reacquired in finally before returning.
        adapter.shared_mutex().release();

        try
        {
            synchronized(obj)
            {
                // Waits for one of four states: running or any of the three deactivating variants.
                // Wake-ups in other states, and interrupts, just resume the wait.
                while(
                    (obj.state() != ObjectRunning.instance()) &&
                    (obj.state() != ObjectDeactivatingWithDeliver.instance()) &&
                    (obj.state() != ObjectDeactivatingWithDiscard.instance()) &&
                    (obj.state() != ObjectDeactivatingWithHold.instance())
                )
                {
                    try
                    {
                        obj.wait();
                    }
                    catch(InterruptedException e)
                    {
                        // continue
                    }
                }
            }
        }
        finally
        {
            // The caller then dispatches using the reference taken above, and the new state's
            // postdispatch later drops it.
            adapter.shared_mutex().acquire();
        }
    }

    void reincarnate(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator)
    {
        throw new INTERNAL();
    }

    private static ObjectState sm_instance = new ObjectIncarnating();
}
