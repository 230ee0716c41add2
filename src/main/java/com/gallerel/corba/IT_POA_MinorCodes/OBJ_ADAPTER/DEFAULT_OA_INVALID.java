/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface DEFAULT_OA_INVALID
{
    public final static int value = (int)0x49540505L;
}
