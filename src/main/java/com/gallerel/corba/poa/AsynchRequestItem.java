/*
 * Work queue item that dispatches one server request on a queue thread. It first marks the current
 * thread as the dispatching thread through the thread dispatch interceptor. It then passes the
 * request data and callback to the server request interceptor.
 */
package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;

import org.omg.CORBA.LocalObject;

public class AsynchRequestItem extends LocalObject implements WorkItem 
{
    protected AsynchRequestItem (ServerRequestData data,
                                 ServerRequestCallback callback,
                                 ServerRequestInterceptor interceptor,
                                 ThreadDispatchInterceptor thread_intc)
    {
        m_data = data;
        m_callback = callback;
        m_interceptor = interceptor;
        m_thread_intc = thread_intc;
    }

    public void destroy()
    {

    }

    public WorkItemStatus execute()
    {
        // Called on the queue thread itself, and before invoke, so the mark applies to the thread
        // that actually performs the dispatch.
        m_thread_intc.set_dispatching_thread();

        m_interceptor.invoke(m_data, m_callback);

        return WorkItemStatus.CONTINUE_WORKING;
    }

    private ServerRequestInterceptor m_interceptor;

    private ServerRequestData m_data;

    private ServerRequestCallback m_callback;

    private ThreadDispatchInterceptor m_thread_intc;
}
