/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INTERNAL;

public interface INVALID_POA_MANAGER_STATE
{
    public final static int value = (int)0x49540503L;
}
