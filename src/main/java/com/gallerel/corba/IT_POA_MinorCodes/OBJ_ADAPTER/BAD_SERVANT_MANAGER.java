/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface BAD_SERVANT_MANAGER
{
    public final static int value = (int)0x49540507L;
}
