/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.TRANSIENT;

public interface SERVER_INACTIVE
{
    public final static int value = (int)0x49540502L;
}
