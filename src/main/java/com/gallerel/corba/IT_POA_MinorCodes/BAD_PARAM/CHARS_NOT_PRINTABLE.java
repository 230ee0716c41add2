/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.BAD_PARAM;

public interface CHARS_NOT_PRINTABLE
{
    public final static int value = (int)0x49540501L;
}
