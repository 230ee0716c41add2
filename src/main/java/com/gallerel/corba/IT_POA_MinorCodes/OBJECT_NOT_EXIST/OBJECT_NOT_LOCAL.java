/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJECT_NOT_EXIST;

public interface OBJECT_NOT_LOCAL
{
    public final static int value = (int)0x49540502L;
}
