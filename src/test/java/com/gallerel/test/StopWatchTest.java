package com.gallerel.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopWatchTest
{
    @Test
    public void stopWatchSplitsMeasureConsecutiveIntervals () throws Exception
    {
        StopWatch w = new StopWatch ();
        w.start ();
        Thread.sleep (200);
        long first = w.getSplitMS ();
        long second = w.getSplitMS ();
        assertTrue ("" + first, first >= 200);
        // Each split runs from the one before it, so this one is near zero. 100 ms allows for a
        // slow machine.
        assertTrue ("" + second, second < 100);
        assertTrue (w.getTimeElapsedMS () >= first + second);
        // without stop() the total runs to the last split
        float seconds = Float.parseFloat (w.getSummary ().replaceAll ("Total elapsed time: (.*) seconds", "$1"));
        assertEquals ((first + second) / 1000.0, seconds, 0.0005);
    }
}
