/*
 * One int constant, value, placed directly in the parent package.
 */
package com.gallerel.corba.IT_OTS_MinorCodes;

public interface SMCID 
{
   int value = (int)1230244096L;

};
