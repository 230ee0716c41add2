/*
 * Work queue item that runs a POA manager's deactivation on a queue thread, passing the stored
 * etherealize flag and false. The shared mutex is held for the call and released in finally, even
 * on an exception. execute returns CONTINUE_WORKING, and destroy does nothing.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;

public class AsynchDeactivateItem extends LocalObject implements WorkItem 
{
    protected AsynchDeactivateItem (POAManagerImpl manager,
                              boolean etherealize,
                              POAMutex shared_mutex)
    {
        m_manager = manager;
        m_etherealize = etherealize;
        m_mutex = shared_mutex;
    }

    public void destroy()
    {
    }

    public WorkItemStatus execute()
    {
        m_mutex.acquire();
        try
        {
            m_manager.perform_deactivation (m_etherealize, false);
        }
        finally
        {
            m_mutex.release();
        }
        return WorkItemStatus.CONTINUE_WORKING;
    }

    private POAManagerImpl m_manager;

    private boolean m_etherealize;

    private POAMutex m_mutex;
}
