/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INV_OBJREF;

public interface INV_IMPL
{
    public final static int value = (int)0x49540501L;
}
