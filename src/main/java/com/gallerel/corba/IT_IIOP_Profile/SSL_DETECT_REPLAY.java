/*
 * Declares one short flag, 8 (bit 3), which can be ORed with the sibling flags without overlap.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_DETECT_REPLAY 
{
    public final static short 
        value = (short)8;
}
