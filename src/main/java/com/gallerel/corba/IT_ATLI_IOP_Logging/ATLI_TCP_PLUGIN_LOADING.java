/*
 * Declares ATLI_TCP_PLUGIN_LOADING.value as 205, a compile-time constant for callers.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface ATLI_TCP_PLUGIN_LOADING
{
    public static final int value = 205;
}
