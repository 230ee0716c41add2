/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface PARENT_POA_NOT_CONFIGURED_IN_DOMAIN
{
    public final static int value = (int)0x4954050CL;
}
