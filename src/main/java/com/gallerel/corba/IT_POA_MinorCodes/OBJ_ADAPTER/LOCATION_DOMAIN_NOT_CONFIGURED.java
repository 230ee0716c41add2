/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface LOCATION_DOMAIN_NOT_CONFIGURED
{
    public final static int value = (int)0x49540501L;
}
