/*
 * Declares one short flag, 32 (bit 5); for example, ORed with the 64 flag, it gives 96.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_ESTABLISH_TRUST_IN_TARGET 
{
    public final static short 
        value = (short)32;
}
