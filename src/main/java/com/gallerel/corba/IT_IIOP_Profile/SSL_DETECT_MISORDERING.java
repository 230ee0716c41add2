/*
 * Declares one short flag, 16 (bit 4), a bit that no sibling SSL_ flag uses.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_DETECT_MISORDERING 
{
    public final static short 
        value = (short)16;
}
