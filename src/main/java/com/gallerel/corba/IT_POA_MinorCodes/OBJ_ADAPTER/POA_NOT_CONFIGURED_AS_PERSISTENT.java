/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface POA_NOT_CONFIGURED_AS_PERSISTENT
{
    public final static int value = (int)0x4954050AL;
}
