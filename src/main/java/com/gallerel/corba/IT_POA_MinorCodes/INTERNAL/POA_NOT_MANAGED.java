/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INTERNAL;

public interface POA_NOT_MANAGED
{
    public final static int value = (int)0x49540504L;
}
