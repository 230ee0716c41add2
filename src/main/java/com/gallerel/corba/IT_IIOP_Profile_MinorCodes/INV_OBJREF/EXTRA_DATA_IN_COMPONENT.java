/*
 * Declares one int constant. Interface fields are implicitly public, static and final, so callers
 * read it as a compile-time constant.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface EXTRA_DATA_IN_COMPONENT
{
   int value = 1230242823;
}
