/*
 * Plugs the OTS endpoint manager into IOR creation: each new_endpoint_manager call builds a fresh
 * OTS_IOREndpointManagerImpl sharing the per-ORB state and appends it to the caller's manager
 * list.
 */
package com.gallerel.corba.ots;

import com.gallerel.corba.IT_IOR.Service;
import com.gallerel.corba.IT_IOR.ServiceEndpointManager;
import com.gallerel.corba.IT_IOR.ServiceEndpointManagerSeqHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;

import org.omg.CORBA.LocalObject;

public class
OTS_IORServiceImpl
    extends LocalObject
    implements Service
{
    public OTS_IORServiceImpl (OTSPerORBState per_orb_state) {
        m_per_orb_state = per_orb_state;
    }
    public void new_endpoint_manager (EffectivePolicySet qos,
                                      ServiceEndpointManagerSeqHolder endpoint_managers)
    {
        OTS_IOREndpointManagerImpl manager = new OTS_IOREndpointManagerImpl (m_per_orb_state);
        // Existing managers keep their order and the OTS manager goes last; an empty list becomes
        // a one-element list.
        ServiceEndpointManager[] add = new ServiceEndpointManager [endpoint_managers.value.length+1];
        for (int i=0; i < endpoint_managers.value.length; i++) {
            add[i] = endpoint_managers.value[i];
        }
        add[add.length-1] = manager;
        endpoint_managers.value = add;
    }

    // ------------------------------- internal --------------------------------
    private OTSPerORBState m_per_orb_state;
}
