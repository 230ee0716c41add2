/*
 * Exposes one int constant through value. Being a compile-time constant, it is inlined into the
 * code that reads it.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface NO_OBJECT_KEY
{
   int value = 1230242837;
}
