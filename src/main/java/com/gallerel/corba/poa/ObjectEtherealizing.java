/*
 * Represents an object whose servant is being etherealized. It is not active and refuses
 * deactivation. Activations and requests that arrive now wait until the object leaves this state,
 * then retry in whatever state it reached. postdispatch and reincarnate throw INTERNAL, since no
 * request can be running in this state.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.CORBA.INTERNAL;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

class ObjectEtherealizing extends ObjectState
{
    static ObjectState instance()
    {
        return sm_instance;
    }

    void activate(ServantActivatorObject obj, ActiveObjectMap aom,
                  Servant servant) throws ObjectAlreadyActive
    {
        // Counts this caller as waiting to reactivate before it blocks.
        obj.inc_reactivates();

        // The shared mutex is released while waiting so the etherealizing thread can take it and
        // move the object out of this state. Holding it here would block that thread.
        aom.shared_mutex().release();

        try
        {
            synchronized(obj)
            {
                // The loop wakes only on notifications on obj, and ignores interrupts, so it keeps
                // waiting until the state actually changes.
                while(obj.state() == instance())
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
            // Reacquired in finally, so the caller always returns still holding the mutex it
            // entered with.
            aom.shared_mutex().acquire();
        }

        // Drops a reference before retrying, and the retry is handled by the object's new state.
        obj.dec_ref();
        obj.activate(aom, servant);
    }

    void deactivate(ServantActivatorObject obj, ActiveObjectMap aom,
                    POAImpl adapter, ServantActivator activator,
                    ObjectDeactivationPolicyValue policy) throws ObjectNotActive
    {
        // No servant is active to deactivate while etherealization is in progress.
        throw new ObjectNotActive();
    }

    boolean is_active()
    {
        return false;
    }
    
    boolean is_destroying()
    {
        // this is not exactly correct
        // but the only reason why it is used is
        // to determine which object to destroy during
        // POA::destroy
        

        return true;
    }

    void postdispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                      POAImpl adapter, ServantActivator activator)
    {
        // should never happen
        throw new INTERNAL();
    }

    void predispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator) throws ForwardRequest
    {
        // Counts the request as a pending reactivation, waits via wait_for_ready, then calls the
        // object's predispatch again so its new state handles the request.
        obj.inc_reactivates();

        wait_for_ready(obj, adapter);

        obj.predispatch(aom, adapter, activator);
    }

    void reincarnate(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator)
    {
        // should never happen
        throw new INTERNAL();
    }

    private static ObjectState sm_instance = new ObjectEtherealizing();
}
