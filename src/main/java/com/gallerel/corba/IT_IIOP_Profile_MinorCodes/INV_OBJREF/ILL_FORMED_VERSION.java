/*
 * Holds a single int constant, read as ILL_FORMED_VERSION.value. The interface has no methods.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface ILL_FORMED_VERSION
{
   int value = 1230242820;
}
