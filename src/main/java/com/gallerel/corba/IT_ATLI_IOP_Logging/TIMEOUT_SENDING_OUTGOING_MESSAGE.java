/*
 * Declares TIMEOUT_SENDING_OUTGOING_MESSAGE.value as 103, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface TIMEOUT_SENDING_OUTGOING_MESSAGE
{
    public static final int value = 103;
}
