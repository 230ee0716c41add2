/*
 * Declares CONNECTION_CLOSED.value as 204, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface CONNECTION_CLOSED
{
    public static final int value = 204;
}
