/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.BAD_PARAM;

public interface NOT_A_SYSTEM_ID
{
    public final static int value = (int)0x49540503L;
}
