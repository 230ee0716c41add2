/*
 * Declares one short flag, 1 (bit 0), the lowest of the sibling SSL_ flag bits.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_NO_PROTECTION 
{
    public final static short 
        value = (short)1;
}
