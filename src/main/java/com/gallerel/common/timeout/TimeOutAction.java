/*
 * Contract for timed work: TimeOutScheduler calls execute when due; cancel returns a boolean.
 */
package com.gallerel.common.timeout;

public interface TimeOutAction
{
    public void execute();

    public boolean cancel();
}
