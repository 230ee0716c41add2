/*
 * A deactivating state that rejects new requests instead of delivering them. Requests already in
 * flight still finish through the inherited postdispatch.
 */
package com.gallerel.corba.poa;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.TRANSIENT;
import org.omg.PortableServer.ServantActivator;

class ObjectDeactivatingWithDiscard extends ObjectDeactivatingWithDeliver
{
    static ObjectState instance()
    {
        return sm_instance;
    }

    void predispatch(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator)
    {
        // Throws before any reference is taken, so a rejected request never affects the count that
        // triggers removal.
        String msg = POAExceptionMessages.DISCARDING_REQ_ON_INACTIVE_OBJECT_MSG;

        throw new TRANSIENT(msg, 1230243073, CompletionStatus.COMPLETED_NO);
    }

    private static ObjectState sm_instance = new ObjectDeactivatingWithDiscard();
}
