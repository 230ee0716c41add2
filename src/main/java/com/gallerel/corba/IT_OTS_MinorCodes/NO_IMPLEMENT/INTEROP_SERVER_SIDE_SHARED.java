/*
 * Only an int constant, value, read as INTEROP_SERVER_SIDE_SHARED.value.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.NO_IMPLEMENT;

public interface INTEROP_SERVER_SIDE_SHARED 
{
   int value = (int)1230244099L;

};
