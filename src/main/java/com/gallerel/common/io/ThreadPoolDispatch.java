/*
 * Runs each Dispatchable on a pooled daemon thread instead of the proactor's thread. dispatch()
 * queues the item and submits this object to the pool once per item, and each run() takes exactly
 * one item. Queued items and submitted runs therefore stay equal in number, but items can run at
 * the same time and finish in any order.
 */
package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.Executor;
import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;
import EDU.oswego.cs.dl.util.concurrent.PooledExecutor;
import EDU.oswego.cs.dl.util.concurrent.ThreadFactory;

public class ThreadPoolDispatch implements DispatchStrategy, Runnable
{
    public void dispatch(Dispatchable dispatchable)
    {
        try
        {
            synchronized (m_dispatch_queue)
            {
                // One execute follows each put, so every queued item is matched by exactly one
                // run().
                m_dispatch_queue.put(dispatchable);
            }

            //Poof!  Now there is an item to dispatch
            sm_executor.execute(this);
        } catch (InterruptedException e) {}
    }

    public void run()
    {
        try {
            Dispatchable dispt;
            synchronized(m_dispatch_queue)
            {
                // The item is taken under the lock but dispatched after the lock is released, so a
                // slow handler does not block dispatch().
                dispt = (Dispatchable) m_dispatch_queue.take();
            }
        
            dispt.dispatch();
        } catch (InterruptedException e) {}
    }

    public String toString()
    {
        return "ThreadPoolDispatch";
    }
    
    private Channel m_dispatch_queue = new LinkedQueue();
    /**
     * Static, so all instances share one pool while each keeps its own queue.
     */
    private static final Executor sm_executor;

    static {
        sm_executor = new PooledExecutor();
        ((PooledExecutor)sm_executor).setThreadFactory(new ThreadFactory() {
                public Thread newThread(Runnable command)
                {
                    Thread t = new Thread(command);
                    t.setDaemon(true);
                    // Names count from 1: Dispatch Executor-1, Dispatch Executor-2, and so on.
                    t.setName(new StringBuffer().append("Dispatch Executor-").append(Integer.toString(++thread_count)).toString());
                    return t;
                }
                private int thread_count = 0;
            });
    }
}
