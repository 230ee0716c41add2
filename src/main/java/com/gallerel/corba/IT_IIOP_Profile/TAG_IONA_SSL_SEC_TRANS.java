/*
 * Declares one int constant named value; unlike the sibling SSL_ flags, it is an int rather than a
 * short.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface TAG_IONA_SSL_SEC_TRANS 
{
    public final static int 
        value = (int)1230266177;
}
