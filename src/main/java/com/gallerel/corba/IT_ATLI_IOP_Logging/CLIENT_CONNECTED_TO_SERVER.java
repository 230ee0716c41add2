/*
 * Declares CLIENT_CONNECTED_TO_SERVER.value as 202, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface CLIENT_CONNECTED_TO_SERVER
{
    public static final int value = 202;
}
