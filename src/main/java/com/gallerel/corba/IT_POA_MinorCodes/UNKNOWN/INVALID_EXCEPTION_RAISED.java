/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.UNKNOWN;

public interface INVALID_EXCEPTION_RAISED
{
    public final static int value = (int)0x49540500L;
}
