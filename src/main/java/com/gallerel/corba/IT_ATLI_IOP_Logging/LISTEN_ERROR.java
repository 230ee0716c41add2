/*
 * Declares LISTEN_ERROR.value as 4, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface LISTEN_ERROR
{
    public static final int value = 4;
}
