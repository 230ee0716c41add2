/*
 * Declares one short flag, 128 (bit 7), a bit that no sibling SSL_ flag uses.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_NO_DELEGATION 
{
    public final static short 
        value = (short)128;
}
