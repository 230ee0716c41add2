/*
 * Holds one fixed int constant in value, implicitly public, static and final as an interface
 * field.
 */
package com.gallerel.corba.IT_IIOP_Profile_MinorCodes.INV_OBJREF;

public interface ILL_FORMED_ENDPOINT_ID_POSITION
{
   int value = 1230242818;
}
