/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INTERNAL;

public interface PORTABLE_SERVER_DYNIMPL_LOCAL_NARROW
{
    public final static int value = (int)0x49540501L;
}
