/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.BAD_PARAM;

public interface NULL_SERVANT
{
    public final static int value = (int)0x49540500L;
}
