/*
 * Declares one short flag, 4 (bit 2); for example, ORed with SSL_INTEGRITY's 2, it gives 6.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_CONFIDENTIALITY 
{
    public final static short 
        value = (short)4;
}
