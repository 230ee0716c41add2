/*
 * Work queue item that destroys a POA on a queue thread, using the etherealize flag chosen at
 * construction. It holds the adapter's own shared mutex around perform_destruction and releases it
 * in finally. destroy does nothing.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;

public class AsynchDestructionItem extends LocalObject implements WorkItem 
{
    protected AsynchDestructionItem (POAImpl adapter,
                              boolean etherealize)
    {
        m_adapter = adapter;
        m_etherealize = etherealize;
    }

    public void destroy()
    {
    }

    public WorkItemStatus execute()
    {
        m_adapter.shared_mutex().acquire();
        try
        {
            m_adapter.perform_destruction(m_etherealize);
        }
        finally
        {
            m_adapter.shared_mutex().release();
        }
        return WorkItemStatus.CONTINUE_WORKING;
    }

    private POAImpl m_adapter;

    private boolean m_etherealize;
}
