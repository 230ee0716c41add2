/*
 * Declares INCOMING_MESSAGE_TOO_LARGE.value as 10, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface INCOMING_MESSAGE_TOO_LARGE
{
    public static final int value = 10;
}
