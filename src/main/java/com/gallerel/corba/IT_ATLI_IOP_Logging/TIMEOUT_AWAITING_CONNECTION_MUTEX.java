/*
 * Declares TIMEOUT_AWAITING_CONNECTION_MUTEX.value as 104, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface TIMEOUT_AWAITING_CONNECTION_MUTEX
{
    public static final int value = 104;
}
