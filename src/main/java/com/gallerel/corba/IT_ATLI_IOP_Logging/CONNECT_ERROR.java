/*
 * Declares CONNECT_ERROR.value as 3, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface CONNECT_ERROR
{
    public static final int value = 3;
}
