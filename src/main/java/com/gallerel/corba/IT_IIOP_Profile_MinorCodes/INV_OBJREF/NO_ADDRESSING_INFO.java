/*
 * Declares one int constant in value, implicitly public, static and final as an interface field.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface NO_ADDRESSING_INFO
{
   int value = 1230242836;
}
