/*
 * Holds one fixed int, value, cast down from a long hexadecimal literal.
 */
package com.gallerel.corba.IT_POA_MinorCodes.INITIALIZE;

public interface DEFAULT_POLICY_SYNTAX
{
    public final static int value = (int)0x49540500L;
}
