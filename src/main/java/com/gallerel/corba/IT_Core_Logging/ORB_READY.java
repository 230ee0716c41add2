package com.gallerel.corba.IT_Core_Logging;

/**
 * Status returned by is_ready(). ORB is ready for operation.
 */
public interface ORB_READY
{
    /**
     * The ORB status codes run from 100 to 102. This one means ready.
     */
    public static final int value = 100;
}
