/*
 * Declares SERVER_ACCEPTED_CLIENT.value as 203, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface SERVER_ACCEPTED_CLIENT
{
    public static final int value = 203;
}
