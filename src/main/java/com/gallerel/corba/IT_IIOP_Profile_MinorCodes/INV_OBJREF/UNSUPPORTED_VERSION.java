/*
 * Declares one int constant. A same-named interface in the BAD_PARAM package holds a different
 * value, so the import matters.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface UNSUPPORTED_VERSION
{
   int value = 1230242821;
}
