/*
 * Declares one short flag, 512 (bit 9), a bit that no sibling SSL_ flag uses.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSL_COMPOSITE_DELEGATION 
{
    public final static short 
        value = (short)512;
}
