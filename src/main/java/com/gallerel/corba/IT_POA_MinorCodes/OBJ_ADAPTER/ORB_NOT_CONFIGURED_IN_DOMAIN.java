/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJ_ADAPTER;

public interface ORB_NOT_CONFIGURED_IN_DOMAIN
{
    public final static int value = (int)0x4954050BL;
}
