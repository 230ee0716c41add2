/*
 * Holds one int constant. As an interface field it is implicitly public, static and final.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes;

public interface SMCID
{
   int value = 1230242816;
}
