/*
 * Work queue item, queued by ActivatorRegistry after registration, that hands the whole list of
 * endpoint ids to an endpoint activator on a queue thread.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivator;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorPackage.EndpointNonExistent;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;

public class AsynchEndpointActivateItem extends LocalObject implements WorkItem 
{
    AsynchEndpointActivateItem (EndpointActivator activator, byte[][] endpoints)    
    {
        m_endpoint_activator = activator;
        m_endpoints = endpoints;
    }

    public void destroy()
    {

    }

    public WorkItemStatus execute()
    {
        try
        {
            // EndpointNonExistent is swallowed, so an endpoint that has gone ends this item
            // quietly. Other exceptions are not caught here.
            m_endpoint_activator.activate(m_endpoints);
        }
        catch (EndpointNonExistent ex)
        {
            // the endpoint is gone; nothing to activate
        }

        return WorkItemStatus.CONTINUE_WORKING;
    }

    EndpointActivator m_endpoint_activator;

    byte[][] m_endpoints;    
}
