/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.NO_PERMISSION;

public interface ORB_ALREADY_REGISTERED
{
    public final static int value = (int)0x49540500L;
}
