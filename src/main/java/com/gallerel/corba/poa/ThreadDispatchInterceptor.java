package com.gallerel.corba.poa;

import com.gallerel.corba.IT_Binding.ServerLocateRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.IT_Binding.ServerRequestInterceptor;
import com.gallerel.corba.IT_WorkQueue.WorkQueue;

import org.omg.CORBA.LocalObject;

/**
 * A server request interceptor that queues the requests received from its parent interceptor to
 * the work queue, unless it is called on the dispatching thread, in which case the request
 * is passed directly to the next interceptor.
 */
public class ThreadDispatchInterceptor extends LocalObject implements ServerRequestInterceptor
{
    /**
     * Every invoke and locate call is passed to this interceptor, so it must be non-null.
     */
    private ServerRequestInterceptor m_next_interceptor;
    private WorkQueue m_work_queue;
    private Thread m_thread;

    /**
     * Constructor
     * @param work_queue WorkQueue to use
     * @param next_interceptor Next interceptor in the chain
     */
    protected ThreadDispatchInterceptor ( WorkQueue work_queue, ServerRequestInterceptor next_interceptor)
    {
        m_work_queue = work_queue;
        m_next_interceptor = next_interceptor;
    }

    /**
     * Queues the request invocation to the work queue if we are not in the
     * dispatching thread. Otherwise directly pass the request 
     * to the next interceptor 
     * @see com.gallerel.corba.IT_Binding.ServerRequestInterceptor#invoke(com.gallerel.corba.IT_Binding.ServerRequestData, com.gallerel.corba.IT_Binding.ServerRequestCallback)
     */
    public void invoke (ServerRequestData request, ServerRequestCallback callback)
    {
        // m_thread is null until set_dispatching_thread() runs, so every call queues until then. A
        // call already on the dispatching thread goes straight down the chain, because queuing it
        // would make that thread wait on work that only it can run.
        if (Thread.currentThread() == m_thread)
        {
            m_next_interceptor.invoke(request, callback);
        }
        else
        {
            // Queue on dispatching thread
            AsynchRequestItem work_item = new AsynchRequestItem(request, callback, m_next_interceptor, this);

            // The -1 is handed to WorkQueue.enqueue unchanged. The request and callback now belong
            // to the work item, and this method returns before the request has been processed.
            m_work_queue.enqueue(work_item, -1);
        }
    }

    /**
     * Calls the next interceptor locate method
     * @see com.gallerel.corba.IT_Binding.ServerRequestInterceptor#locate(com.gallerel.corba.IT_Binding.ServerLocateRequestData, com.gallerel.corba.IT_Binding.ServerRequestCallback)
     */
    public void locate (ServerLocateRequestData locate_request_data, ServerRequestCallback callback)
    {
        // A locate request never queues, whichever thread makes the call.
        m_next_interceptor.locate(locate_request_data, callback);
    }

    /**
     * Returns the name of the interceptor
     * @see com.gallerel.corba.IT_Binding.ServerRequestInterceptor#name()
     */
    public String name ()
    {
        return "POAThreadDispatch";
    }

    /**
     * Returns the next interceptor in the chain
     * @see com.gallerel.corba.IT_Binding.ServerRequestInterceptor#next_interceptor()
     */
    public ServerRequestInterceptor next_interceptor ()
    {
        return m_next_interceptor;
    }

    /**
     * Sets the dispatching thread if not set yet to the current thread 
     */
    protected void set_dispatching_thread()
    {
        // Only the first caller becomes the dispatching thread. Later calls from other threads
        // leave it unchanged.
        if (m_thread == null)
        {
            m_thread = Thread.currentThread();
        }
    }
}
