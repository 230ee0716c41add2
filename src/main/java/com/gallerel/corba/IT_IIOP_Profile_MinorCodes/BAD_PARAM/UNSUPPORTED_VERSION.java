/*
 * Holds one fixed int constant. A same-named interface in the INV_OBJREF package carries a
 * different value, so the import decides which one a caller gets.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.BAD_PARAM;

public interface UNSUPPORTED_VERSION
{
   int value = 1230242816;
}
