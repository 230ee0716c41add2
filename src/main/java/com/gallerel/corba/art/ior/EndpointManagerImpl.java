/*
 * Tracks the state of a group of endpoints and passes state changes and completion to one service
 * endpoint manager per service. The constructor, holding the IOR manager's lock, asks every
 * registered service to add its manager to a shared holder. create_endpoint builds EndpointImpl
 * objects that read those managers. pend_completion throws INV_OBJREF while the completed flag is
 * set, which holds at construction and after a pend_completion that reaches the service managers.
 * change_state clears the flag.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_IOR.EndpointManager;
import com.gallerel.corba.IT_IOR.EndpointState;
import com.gallerel.corba.IT_IOR.IOREndpoint;
import com.gallerel.corba.IT_IOR.Service;
import com.gallerel.corba.IT_IOR.ServiceEndpointManager;
import com.gallerel.corba.IT_IOR.ServiceEndpointManagerSeqHolder;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.Vector;

import org.omg.CORBA.CompletionStatus;

public class EndpointManagerImpl extends org.omg.CORBA.LocalObject implements EndpointManager
{
    private IORManagerImpl              m_ior_manager;
    private EndpointState               m_state;
    private ServiceEndpointManager[]    m_service_endpoint_managers;
    private boolean                     m_completed;

    public EndpointManagerImpl(IORManagerImpl manager, EffectivePolicySet policies)
    {
        m_ior_manager = manager;

        // New managers start holding and count as completed, so pend_completion fails until a
        // state change.
        m_state = EndpointState.holding;

        m_completed = true;

        synchronized(m_ior_manager)
        {
            Vector list = m_ior_manager.get_service_list();

            ServiceEndpointManagerSeqHolder service_endpoint_managers = new ServiceEndpointManagerSeqHolder();

            for (int i = 0; i < list.size(); i++)
            {
                ((Service)list.elementAt(i)).new_endpoint_manager(policies,service_endpoint_managers);
            }

            // This stays null if no service added a manager; change_state, pend_completion and
            // EndpointImpl all check for that.
            m_service_endpoint_managers = service_endpoint_managers.value;
        }
    }

    public void change_state(EndpointState state)
    {
        // Asking for the current state does nothing: the completed flag is untouched and no
        // service is called.
        if (m_state == state)
        {
            return;
        }

        // Once inactive, any change to a different state is rejected, so inactive is final.
        if (m_state == EndpointState.inactive)
        {
            throw new org.omg.CORBA.INV_OBJREF(CoreExceptionMessages.ENDPOINT_ALREADY_ACTIVE_MSG,
                                               1230242056,
                                               CompletionStatus.COMPLETED_NO);
        }

        m_state     = state;
        // The flag is cleared before the services are told, and even when there are none.
        m_completed = false;

        if (m_service_endpoint_managers == null)
        {
            return;
        }

        for (int i = 0; i < m_service_endpoint_managers.length; i++)
        {
            m_service_endpoint_managers[i].change_state(m_state);
        }
    }

    public IOREndpoint create_endpoint(byte[] endpoint_id, EffectivePolicySet policies)
    {
        return new EndpointImpl(this, endpoint_id, policies);
    }

    public IORManagerImpl get_ior_manager()
    {
        return m_ior_manager;
    }

    public ServiceEndpointManager[] get_service_endpoint_managers()
    {
        return m_service_endpoint_managers;
    }

    public EndpointState get_state()
    {
        return m_state;
    }

    public void pend_completion()
    {
        if (m_completed)
        {
            throw new org.omg.CORBA.INV_OBJREF(CoreExceptionMessages.ALREADY_COMPLETED_MSG,
                                               1230242057,
                                               CompletionStatus.COMPLETED_NO);
        }

        if (m_service_endpoint_managers == null)
        {
            return;
        }

        for (int i = 0; i < m_service_endpoint_managers.length; i++)
        {
            m_service_endpoint_managers[i].pend_completion();
        }

        m_completed = true;
    }

    public String toString()
    {
        return "EndpointManagerImpl";
    }
}
