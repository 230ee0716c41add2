/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.COMM_FAILURE;

public interface PERSISTENT_POA_UNAVAIL
{
    public final static int value = (int)0x49540500L;
}
