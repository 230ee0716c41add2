/*
 * Takes completed Dispatchable items from one Channel on a single thread and hands each to a
 * DispatchStrategy. Operation objects get the channel through get_channel() and put their results
 * on it. shutdown() puts a private Terminator on the channel; it ends the loop and is never
 * dispatched.
 */
package com.gallerel.common.io;

import EDU.oswego.cs.dl.util.concurrent.Channel;
import EDU.oswego.cs.dl.util.concurrent.Executor;

public class Proactor implements Runnable
{
    public Proactor(Channel channel,
                    DispatchStrategy dispatch_strategy)
    {
        m_channel = channel;
        m_dispatch_strategy = dispatch_strategy;
        Thread t = new Thread(this, "Main Proactor Thread");
        // Daemon, so the loop alone never keeps the JVM running.
        t.setDaemon(true);
        t.start();
    }

    public Proactor(Executor executor,
                    Channel channel,
                    DispatchStrategy dispatch_strategy)
    {
        m_channel = channel;
        m_dispatch_strategy = dispatch_strategy;
        try {
            // Here the loop occupies one of the executor's threads until shutdown.
            executor.execute(this);
        } catch (InterruptedException ex) {}
    }

    Channel get_channel()
    {
        return m_channel;
    }

    public void run()
    {
        while (true)
        {
            // An interrupt during take is swallowed and the loop simply waits again; only a
            // Terminator stops it.
            try {
                Dispatchable item;
                item = (Dispatchable) m_channel.take();
                if (item instanceof Terminator)
                {
                    break;
                }
                m_dispatch_strategy.dispatch(item);
            } catch (InterruptedException ex2) {}
        }
    }

    public void shutdown()
    {
        try {
            // Items the channel hands out before the Terminator are still dispatched.
            m_channel.put(new Terminator());
        } catch (InterruptedException e) {}
    }

    public String toString()
    {
        return "Proactor";
    }

    private Channel m_channel;
    private DispatchStrategy m_dispatch_strategy;

    private class Terminator implements Dispatchable 
    {
        public void dispatch() {}
    }

}
