package com.gallerel.corba.art.workqueue;

import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueue;
import com.gallerel.corba.IT_WorkQueue.AutomaticWorkQueueFactoryHelper;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueue;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueueFactoryHelper;
import com.gallerel.corba.IT_WorkQueue.ManualWorkQueueHelper;
import com.gallerel.corba.IT_WorkQueue.WorkItem;
import com.gallerel.corba.IT_WorkQueue.WorkItemStatus;
import com.gallerel.corba.TestLicence;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;

import static org.junit.Assert.*;

/**
 * The ORB's work queues, from its initial references.
 */
public class WorkQueueTest
{
    private static ORB sm_orb;

    /** Records the thread that runs it. */
    private static class Item extends LocalObject implements WorkItem
    {
        final List m_threads;
        final CountDownLatch m_done;

        Item(List threads, CountDownLatch done)
        {
            m_threads = threads;
            m_done = done;
        }

        public WorkItemStatus execute()
        {
            m_threads.add(Thread.currentThread());
            m_done.countDown();
            return WorkItemStatus.CONTINUE_WORKING;
        }

        public void destroy()
        {
        }
    }

    @BeforeClass
    public static void boot()
    {
        TestLicence.grant();
        sm_orb = ORB.init(TestLicence.args("local.workqueue"), null);
    }

    @AfterClass
    public static void destroy()
    {
        sm_orb.destroy();
    }

    @Test
    public void automaticQueueRunsItemsOnItsThreads() throws Exception
    {
        AutomaticWorkQueue queue = AutomaticWorkQueueFactoryHelper.narrow(
            sm_orb.resolve_initial_references("IT_AutomaticWorkQueueFactory"))
            .create_work_queue(10, 1, 3, 1);
        List threads = new Vector();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++)
        {
            assertTrue(queue.enqueue(new Item(threads, done), -1));
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        for (int i = 0; i < threads.size(); i++)
        {
            Thread thread = (Thread)threads.get(i);
            assertNotSame(Thread.currentThread(), thread);
            assertTrue(thread.getThreadGroup().getName().startsWith("ORBThreadPool-"));
        }
        queue.shutdown(true);
        assertFalse(queue.enqueue(new Item(threads, new CountDownLatch(1)), 0));
    }

    @Test
    public void aFullAutomaticQueueWaitsForSpace() throws Exception
    {
        final AutomaticWorkQueue queue = AutomaticWorkQueueFactoryHelper.narrow(
            sm_orb.resolve_initial_references("IT_AutomaticWorkQueueFactory"))
            .create_work_queue(1, 1, 1, 1);
        final CountDownLatch gate = new CountDownLatch(1);
        final List threads = new Vector();
        final CountDownLatch done = new CountDownLatch(3);
        class Held extends Item
        {
            Held()
            {
                super(threads, done);
            }

            public WorkItemStatus execute()
            {
                try
                {
                    gate.await();
                }
                catch (InterruptedException ex)
                {
                }
                return super.execute();
            }
        }
        // One item runs, one waits in the queue, the third waits for space.
        assertTrue(queue.enqueue(new Held(), -1));
        assertTrue(queue.enqueue(new Held(), -1));
        Thread producer = new Thread()
        {
            public void run()
            {
                queue.enqueue(new Held(), -1);
            }
        };
        producer.setDaemon(true);
        producer.start();
        Thread.sleep(200);
        gate.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        queue.shutdown(true);
    }

    @Test
    public void anUnlimitedQueueWithEveryThreadBusyStillTakesItems() throws Exception
    {
        final AutomaticWorkQueue queue = AutomaticWorkQueueFactoryHelper.narrow(
            sm_orb.resolve_initial_references("IT_AutomaticWorkQueueFactory"))
            .create_work_queue(10, 1, 1, 1);
        queue.high_water_mark(-1);
        final CountDownLatch gate = new CountDownLatch(1);
        final List threads = new Vector();
        final CountDownLatch done = new CountDownLatch(2);
        final CountDownLatch started = new CountDownLatch(1);
        assertTrue(queue.enqueue(new Item(threads, done)
        {
            public WorkItemStatus execute()
            {
                started.countDown();
                try
                {
                    gate.await();
                }
                catch (InterruptedException ex)
                {
                }
                return super.execute();
            }
        }, -1));
        assertTrue(started.await(10, TimeUnit.SECONDS));
        // The pool's only thread is busy, so this enqueue looks for a free slot.
        Thread producer = new Thread()
        {
            public void run()
            {
                queue.enqueue(new Item(threads, done), -1);
            }
        };
        producer.setDaemon(true);
        producer.start();
        producer.join(5000);
        assertFalse(producer.isAlive());
        gate.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        queue.shutdown(true);
    }

    @Test
    public void singleThreadQueueRunsItemsWhenItsOwnerWorks() throws Exception
    {
        ManualWorkQueue queue = ManualWorkQueueHelper.narrow(
            sm_orb.resolve_initial_references("IT_SingleThreadWorkQueue"));
        List threads = new Vector();
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++)
        {
            assertTrue(queue.enqueue(new Item(threads, done), 0));
        }
        assertEquals(3, queue.count());
        assertTrue(threads.isEmpty());
        queue.do_work(2, 0);
        assertEquals(2, threads.size());
        queue.do_work(-1, 0);
        assertEquals(3, threads.size());
        assertTrue(queue.is_empty());
        for (int i = 0; i < threads.size(); i++)
        {
            assertSame(Thread.currentThread(), threads.get(i));
        }
    }

    @Test
    public void aFullManualQueueRefuses() throws Exception
    {
        ManualWorkQueue queue = ManualWorkQueueFactoryHelper.narrow(
            sm_orb.resolve_initial_references("IT_ManualWorkQueueFactory")).create_work_queue(2);
        List threads = new Vector();
        CountDownLatch done = new CountDownLatch(3);
        assertTrue(queue.enqueue(new Item(threads, done), 0));
        assertTrue(queue.enqueue(new Item(threads, done), 0));
        assertTrue(queue.is_full());
        assertFalse(queue.enqueue(new Item(threads, done), 0));
        long start = System.currentTimeMillis();
        assertFalse(queue.enqueue(new Item(threads, done), 100));
        assertTrue(System.currentTimeMillis() - start >= 90);
        queue.do_work(1, 0);
        assertTrue(queue.enqueue(new Item(threads, done), 0));
        queue.deactivate();
        queue.do_work(-1, 0);
        assertTrue(queue.is_empty());
        assertFalse(queue.enqueue(new Item(threads, done), 0));
        assertEquals(3, threads.size());
    }

    @Test
    public void aFlushBetweenAPutsTwoLocksKeepsTheCapacity() throws Exception
    {
        // Each put is flushed after its insert and before it counts the new item.
        WorkQueueImpl.WorkItemBuffer buffer = new WorkQueueImpl.WorkItemBuffer(1)
        {
            protected void incUsedSlots()
            {
                flush();
                super.incUsedSlots();
            }
        };
        buffer.put("a");
        assertEquals("a", buffer.take());
        assertTrue(buffer.offer("b", 0));
        assertFalse(buffer.offer("c", 0));
    }

    @Test
    public void aManualQueueOfSizeZeroHasTheDefaultSize() throws Exception
    {
        ManualWorkQueue queue = ManualWorkQueueFactoryHelper.narrow(
            sm_orb.resolve_initial_references("IT_ManualWorkQueueFactory")).create_work_queue(0);
        assertEquals(128, queue.max_size());
    }
}
