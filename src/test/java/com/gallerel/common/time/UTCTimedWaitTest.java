package com.gallerel.common.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UTCTimedWaitTest
{
    @Test
    public void aWaitExpiresAtItsTime() throws Exception
    {
        UTCTimedWait wait = new UTCTimedWait();
        long start = System.currentTimeMillis();
        wait.wait(UTCUtility.short_offset_future_time(100));
        assertTrue(System.currentTimeMillis() - start >= 100);
        assertTrue(wait.expired());
        // 100 ns ticks: 50 ms
        wait.relative_wait(500000);
        assertTrue(System.currentTimeMillis() - start >= 150);
    }

    @Test
    public void wakeEndsAWaitEarly() throws Exception
    {
        final UTCTimedWait wait = new UTCTimedWait();
        Thread waker = new Thread() {
            public void run() {
                while (!wait.waiting())
                    Thread.yield();
                wait.wake();
            }
        };
        waker.start();
        long start = System.currentTimeMillis();
        wait.wait(UTCUtility.short_offset_future_time(10000));
        waker.join();
        assertTrue(System.currentTimeMillis() - start < 5000);
        assertFalse(wait.expired());
    }

    @Test
    public void utilityConvertsAndComparesTimes()
    {
        long remaining = UTCUtility.short_remaining_time(UTCUtility.short_offset_future_time(1000));
        assertTrue(String.valueOf(remaining), remaining > 900 && remaining <= 1000);
        assertTrue(UTCUtility.is_infinite_time(UTCUtility.INFINITE_TIME));
        assertEquals(UTCUtility.INFINITE_SHORT_TICKS, UTCUtility.short_remaining_time(UTCUtility.INFINITE_TIME));
        assertTrue(UTCUtility.compare_times(UTCUtility.future_time(10000000L), UTCUtility.current_time()) > 0);
        assertEquals(1000, UTCUtility.absolute_long_to_short(UTCUtility.absolute_short_to_long(990)));
    }
}
