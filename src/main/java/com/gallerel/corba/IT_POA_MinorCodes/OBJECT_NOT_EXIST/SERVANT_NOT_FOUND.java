/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJECT_NOT_EXIST;

public interface SERVANT_NOT_FOUND
{
    public final static int value = (int)0x49540501L;
}
