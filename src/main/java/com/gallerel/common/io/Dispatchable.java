package com.gallerel.common.io;

/**
 * Object that can be handed to a dispatch strategy.
 */
public interface Dispatchable 
{
    /**
     * Perform the work of this object.
     */
    public void dispatch();
}
