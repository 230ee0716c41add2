/*
 * Represents an object being deactivated while requests still reach its servant. It counts as
 * active and as destroying, takes a reference for each incoming request, and removes the servant
 * once the last one finishes.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_PortableServer.ObjectDeactivationPolicyValue;

import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

class ObjectDeactivatingWithDeliver extends ObjectState
{
    void activate(ServantActivatorObject obj, ActiveObjectMap aom,
                  Servant servant) throws ObjectAlreadyActive
    {
        // Deactivation has not finished, so the id is still taken.
        throw new ObjectAlreadyActive();
    }

    void deactivate(ServantActivatorObject obj, ActiveObjectMap aom,
                    POAImpl adapter, ServantActivator activator,
                    ObjectDeactivationPolicyValue policy) throws ObjectNotActive
    {
        // Nothing
    }

    static ObjectState instance()
    {
        return sm_instance;
    }

    boolean is_active()
    {
        return true;
    }

    /**
     * Reported as destroying so that ObjectActivator.destroy_objects does not start a second
     * destroy of it.
     */
    boolean is_destroying()
    {
        return true;
    }

    void postdispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                      POAImpl adapter, ServantActivator activator)
    {
        obj.dec_ref();

        // The last finishing request completes the deactivation. For example, with two requests in
        // flight, the first postdispatch leaves a count of 1 and the second reaches 0, removes the
        // servant and destroys the object.
        if(obj.reference_count() == 0)
        {
            obj.remove_servant(aom);

            obj.destroy(aom, adapter, activator, false);
        }
    }

    void predispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator) throws ForwardRequest
    {
        // Each delivered request holds a reference that postdispatch later drops.
        obj.inc_ref();
    }

    void reincarnate(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator) throws ForwardRequest
    {
        // Nothing
    }

    /**
     * Stateless, so one shared instance serves every object in this state.
     */
    private static ObjectState sm_instance = new ObjectDeactivatingWithDeliver();
}
