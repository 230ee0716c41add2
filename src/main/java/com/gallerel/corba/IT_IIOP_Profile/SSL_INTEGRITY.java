/*
 * Declares one short flag, 2 (bit 1), which can be ORed with the sibling SSL_ flags without
 * overlap.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_INTEGRITY 
{
    public final static short 
        value = (short)2;
}
