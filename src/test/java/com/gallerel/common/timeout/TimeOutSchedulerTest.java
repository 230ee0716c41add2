package com.gallerel.common.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallerel.common.time.UTCUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimeOutSchedulerTest
{
    List<String> m_fired = new ArrayList<String>();
    CountDownLatch m_last = new CountDownLatch(1);

    /** Cancels as the transport's write time-out does: only while it has not fired. */
    class Action implements TimeOutAction
    {
        String m_name;
        boolean m_cancelled;
        boolean m_done;

        Action(String name) { m_name = name; }

        public synchronized boolean cancel()
        {
            m_cancelled = !m_done;
            return m_cancelled;
        }

        public synchronized void execute()
        {
            if (!m_cancelled) {
                m_done = true;
                synchronized (m_fired) { m_fired.add(m_name); }
                if (m_name.equals("last"))
                    m_last.countDown();
            }
        }
    }

    TimeOutInfo in(long ms, Action action)
    {
        return new TimeOutInfo(action, UTCUtility.short_offset_future_time(ms));
    }

    @Test
    public void actionsFireInTimeOrderAndCancelledOnesDoNot() throws Exception
    {
        TimeOutScheduler scheduler = new TimeOutScheduler();
        long start = System.currentTimeMillis();
        // submitted before the scheduler runs
        scheduler.submit(in(400, new Action("last")));
        scheduler.submit(in(250, new Action("second")));
        Action cancelled = new Action("cancelled");
        scheduler.submit(in(150, cancelled));
        // a deadline already past runs at once, on the caller's thread
        scheduler.submit(in(-20, new Action("past")));
        assertEquals("[past]", m_fired.toString());

        Thread t = new Thread(scheduler, "TimeOutScheduler");
        t.setDaemon(true);
        t.start();
        assertTrue(cancelled.cancel());
        // a sooner deadline submitted while the scheduler waits wakes it
        scheduler.submit(in(100, new Action("first")));

        assertTrue("time-outs did not fire", m_last.await(10, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 400);
        synchronized (m_fired) {
            assertEquals("[past, first, second, last]", m_fired.toString());
        }
    }
}
