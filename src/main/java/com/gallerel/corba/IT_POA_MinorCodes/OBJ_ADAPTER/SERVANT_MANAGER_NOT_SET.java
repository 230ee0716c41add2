/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface SERVANT_MANAGER_NOT_SET
{
    public final static int value = (int)0x49540504L;
}
