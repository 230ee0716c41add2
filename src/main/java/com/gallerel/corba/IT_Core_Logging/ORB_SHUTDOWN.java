package com.gallerel.corba.IT_Core_Logging;

/**
 * The ORB has been shutdown. It cannot be reinitialized.
 */
public interface ORB_SHUTDOWN
{
    /**
     * Code 101 means the ORB is shut down for good and cannot be reinitialized.
     */
    public static final int value = 101;
}
