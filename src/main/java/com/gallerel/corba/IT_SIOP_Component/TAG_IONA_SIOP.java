/*
 * Holds one int tag constant. The hex long literal fits within int range, so the cast leaves it
 * unchanged.
 */
package com.gallerel.corba.IT_SIOP_Component;

public interface TAG_IONA_SIOP
{
    public final static int value = (int)0x49545F36L;
}
