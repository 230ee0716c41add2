/*
 * A deactivating state that holds new requests until the object settles, then lets the resulting
 * state handle them.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.ServantActivator;

class ObjectDeactivatingWithHold extends ObjectDeactivatingWithDeliver
{
    static ObjectState instance()
    {
        return sm_instance;
    }

    void predispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator) throws ForwardRequest
    {
        // Counts this request as waiting to reactivate before it blocks.
        obj.inc_reactivates();

        wait_for_ready(obj, adapter);

        // The state is read again after the wait, so whichever state the object reached decides
        // how the held request proceeds.
        obj.state().reincarnate(obj, aom, adapter, activator);
    }

    private static ObjectState sm_instance = new ObjectDeactivatingWithHold();
}
