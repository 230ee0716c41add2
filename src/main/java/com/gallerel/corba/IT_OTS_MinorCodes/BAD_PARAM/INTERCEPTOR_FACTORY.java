/*
 * Holds one int constant; interface fields are implicitly public, static and final.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.BAD_PARAM;

public interface INTERCEPTOR_FACTORY 
{
   int value = (int)1230244104L;

};
