package com.gallerel.corba.IT_Core_Logging;

/**
 * Another thread called run() and is in the process of handling events.
 */
public interface ORB_RUNNING
{
    /**
     * Code 102 means another thread is already inside run().
     */
    public static final int value = 102;
}
