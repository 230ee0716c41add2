/*
 * Declares one short flag, 256 (bit 8), a bit that no sibling SSL_ flag uses.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_SIMPLE_DELEGATION 
{
    public final static short 
        value = (short)256;
}
