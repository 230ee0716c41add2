/*
 * Declares FAILED_SERVER_BINDING.value as 9, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface FAILED_SERVER_BINDING
{
    public static final int value = 9;
}
