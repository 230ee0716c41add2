/*
 * Declares UNKNOWN_MAGIC.value as 8, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface UNKNOWN_MAGIC
{
    public static final int value = 8;
}
