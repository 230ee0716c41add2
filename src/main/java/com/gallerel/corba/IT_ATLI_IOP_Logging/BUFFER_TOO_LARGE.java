/*
 * Declares BUFFER_TOO_LARGE.value as 6, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface BUFFER_TOO_LARGE
{
    public static final int value = 6;
}
