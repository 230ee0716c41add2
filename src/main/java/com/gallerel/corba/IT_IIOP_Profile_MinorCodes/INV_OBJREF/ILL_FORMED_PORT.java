/*
 * Declares one int constant. Callers compiled against it keep the value inlined until they are
 * recompiled.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface ILL_FORMED_PORT
{
   int value = 1230242822;
}
