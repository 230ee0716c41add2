/*
 * Declares ACCEPT_ERROR.value as 5, a compile-time constant inlined by users.
 */
package com.gallerel.corba.IT_ATLI_IOP_Logging;

public interface ACCEPT_ERROR
{
    public static final int value = 5;
}
