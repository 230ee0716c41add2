/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.NO_PERMISSION;

public interface DYNAMIC_POA_REGISTRATION_DENIED
{
    public final static int value = (int)0x49540502L;
}
