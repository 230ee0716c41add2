/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.TRANSIENT;

public interface OBJECT_INACTIVE
{
    public final static int value = (int)0x49540501L;
}
