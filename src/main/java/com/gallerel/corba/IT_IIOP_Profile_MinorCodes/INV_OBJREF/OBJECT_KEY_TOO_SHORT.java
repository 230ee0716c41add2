/*
 * Holds a single int constant, read as OBJECT_KEY_TOO_SHORT.value. The interface has no methods.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface OBJECT_KEY_TOO_SHORT
{
   int value = 1230242817;
}
