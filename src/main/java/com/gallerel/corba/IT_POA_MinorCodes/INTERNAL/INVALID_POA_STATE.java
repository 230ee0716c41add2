/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INTERNAL;

public interface INVALID_POA_STATE
{
    public final static int value = (int)0x49540502L;
}
