/*
 * Work queue item that runs perform_stillbirth on a POA from a queue thread with the stored
 * etherealize flag. It holds the adapter's shared mutex and releases it in finally, even on an
 * exception.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;

public class AsynchStillbirthItem extends LocalObject implements WorkItem 
{
    protected AsynchStillbirthItem (POAImpl adapter,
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
            m_adapter.perform_stillbirth(m_etherealize);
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
