/*
 * A state for an object whose servant has been etherealized: it behaves like ObjectNonExistent,
 * except that a held reincarnation asks the activator to incarnate the object again.
 */
package com.gallerel.corba.poa;

import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.ServantActivator;

class ObjectEtherealized extends ObjectNonExistent
{
    static ObjectState instance()
    {
        return sm_instance;
    }

    // reincarnate instead of incarnate
    void reincarnate(ServantActivatorObject obj, ActiveObjectMap aom,
                     POAImpl adapter, ServantActivator activator) throws ForwardRequest 
    {
        // Passes the activator and adapter through, so the object runs the incarnation path from
        // this state.
        obj.incarnate(aom, adapter, activator);
    }

    private static ObjectState sm_instance = new ObjectEtherealized();
}
