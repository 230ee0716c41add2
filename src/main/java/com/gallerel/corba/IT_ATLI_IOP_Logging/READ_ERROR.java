/*
 * Declares READ_ERROR.value as 1, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface READ_ERROR
{
    public static final int value = 1;
}
