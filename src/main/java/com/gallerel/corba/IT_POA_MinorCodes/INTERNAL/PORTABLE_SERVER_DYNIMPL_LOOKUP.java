/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INTERNAL;

public interface PORTABLE_SERVER_DYNIMPL_LOOKUP
{
    public final static int value = (int)0x49540500L;
}
