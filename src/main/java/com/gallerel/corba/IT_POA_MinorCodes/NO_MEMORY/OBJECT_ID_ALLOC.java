/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.NO_MEMORY;

public interface OBJECT_ID_ALLOC
{
    public final static int value = (int)0x49540500L;
}
