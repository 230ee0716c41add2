/*
 * Exposes one int constant through value. As a compile-time constant, it is inlined into callers
 * when they are compiled.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface EXTRA_DATA_IN_PROFILE
{
   int value = 1230242816;
}
