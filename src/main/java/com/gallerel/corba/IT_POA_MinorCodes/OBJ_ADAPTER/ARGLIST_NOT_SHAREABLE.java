/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface ARGLIST_NOT_SHAREABLE
{
    public final static int value = (int)0x49540506L;
}
