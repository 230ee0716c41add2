/*
 * Declares CONNECT_WARNING.value as 101, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface CONNECT_WARNING
{
    public static final int value = 101;
}
