/*
 * Declares WRITE_ERROR.value as 2, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface WRITE_ERROR
{
    public static final int value = 2;
}
