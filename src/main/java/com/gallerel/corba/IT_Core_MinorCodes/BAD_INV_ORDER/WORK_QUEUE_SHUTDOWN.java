package com.gallerel.corba.IT_Core_MinorCodes.BAD_INV_ORDER;

/**
 * A request to the work queue failed because it has been
 *                       shutdown.
 */
public interface WORK_QUEUE_SHUTDOWN
{
    /**
     * This code is SMCID + 28.
     */
    public static final int value = 1230242076;
}
