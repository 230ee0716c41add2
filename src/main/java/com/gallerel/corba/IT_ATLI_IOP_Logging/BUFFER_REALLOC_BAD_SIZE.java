/*
 * Declares BUFFER_REALLOC_BAD_SIZE.value as 7, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface BUFFER_REALLOC_BAD_SIZE
{
    public static final int value = 7;
}
