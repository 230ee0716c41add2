/*
 * One compile-time int constant, value; the cast leaves the literal unchanged.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.BAD_PARAM;

public interface CLIENT_REQUEST 
{
   int value = (int)1230244100L;

};
