/*
 * Declares HOST_LOOKUP_FAILED.value as 102, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface HOST_LOOKUP_FAILED
{
    public static final int value = 102;
}
