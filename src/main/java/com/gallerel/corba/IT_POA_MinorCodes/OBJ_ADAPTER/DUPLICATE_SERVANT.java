/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface DUPLICATE_SERVANT
{
    public final static int value = (int)0x49540508L;
}
