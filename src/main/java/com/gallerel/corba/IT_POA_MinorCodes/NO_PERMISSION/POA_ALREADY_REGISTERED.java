/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.NO_PERMISSION;

public interface POA_ALREADY_REGISTERED
{
    public final static int value = (int)0x49540501L;
}
