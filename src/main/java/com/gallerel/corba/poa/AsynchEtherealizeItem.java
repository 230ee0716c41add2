/*
 * Work queue item that destroys a servant activator object on a queue thread. It passes the active
 * object map, the adapter and the activator, with false as the last argument, while the adapter's
 * shared mutex is held.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;
import org.omg.PortableServer.ServantActivator;

public class AsynchEtherealizeItem extends LocalObject implements WorkItem 
{
    protected AsynchEtherealizeItem (ServantActivatorObject obj,
                                     ActiveObjectMap map,
                                     POAImpl adapter,
                                     ServantActivator activator)    
    {
        m_obj = obj;
        m_map = map;
        m_adapter = adapter;
        m_activator = activator ;
    }

    public void destroy()
    {

    }

    public WorkItemStatus execute()
    {
        m_adapter.shared_mutex().acquire();
        try
        {
            // Every Throwable is swallowed because no caller on the work queue thread can receive
            // it. The mutex is released after the catch.
            m_obj.destroy(m_map, m_adapter, m_activator, false);
        }
        catch (Throwable exc)
        {
            // cannot throw as it runs as a work queue item
        }
        m_adapter.shared_mutex().release();
        return WorkItemStatus.CONTINUE_WORKING;
    }

    private ServantActivatorObject m_obj;

    private ServantActivator m_activator;

    private POAImpl m_adapter;
    
    private ActiveObjectMap m_map;
}
