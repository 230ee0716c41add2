/*
 * Declares CONFIG_VALUE_IGNORED.value as 100, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface CONFIG_VALUE_IGNORED
{
    public static final int value = 100;
}
