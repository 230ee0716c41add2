/*
 * Declares SERVER_LISTENER_DESTROYED.value as 201, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface SERVER_LISTENER_DESTROYED
{
    public static final int value = 201;
}
