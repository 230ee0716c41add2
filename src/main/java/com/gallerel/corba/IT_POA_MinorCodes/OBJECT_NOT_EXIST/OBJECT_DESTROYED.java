/*
 * Publishes one compile-time int constant, value, narrowed from a long literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.OBJECT_NOT_EXIST;

public interface OBJECT_DESTROYED
{
    public final static int value = (int)0x49540500L;
}
