/*
 * Declares only the int constant value, readable without an instance.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.BAD_PARAM;

public interface CLIENT_REQUEST_HANDLER 
{
   int value = (int)1230244102L;

};
