/*
 * Declares SERVER_LISTENER_CREATED.value as 200, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface SERVER_LISTENER_CREATED
{
    public static final int value = 200;
}
