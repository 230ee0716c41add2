/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface INVALID_SERVANT
{
    public final static int value = (int)0x49540503L;
}
