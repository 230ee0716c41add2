/*
 * Declares a single int constant named value inside this constant package.
 */
package com.gallerel.corba.IT_POA_MinorCodes.MARSHAL;

public interface SERVANT_BASE_REPOS_STREAMABLE
{
    public final static int value = (int)0x49540500L;
}
