package com.gallerel.common.concurrency;

import java.lang.ref.WeakReference;

import EDU.oswego.cs.dl.util.concurrent.LinkedQueue;

/**
 * A LinkedQueue that holds its items weakly, so that pooled items nobody takes may be
 * garbage-collected.  An item that was collected is skipped by poll.
 */
public class WeakLinkedQueue
{
    public void put(Object item) throws InterruptedException
    {
        m_queue.put(new WeakReference(item));
    }

    public Object poll(long msecs) throws InterruptedException
    {
        WeakReference ref;
        // Each poll may wait up to msecs, so skipping cleared items can make the whole call wait
        // longer; null means the queue stayed empty.
        while ((ref = (WeakReference)m_queue.poll(msecs)) != null) {
            Object item = ref.get();
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    private final LinkedQueue m_queue = new LinkedQueue();
}
