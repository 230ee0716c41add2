/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.TRANSIENT;

public interface SERVER_DISCARDING
{
    public final static int value = (int)0x49540500L;
}
