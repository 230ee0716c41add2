/*
 * Single int constant value; fields here are implicitly static final.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.NO_IMPLEMENT;

public interface INTERPOSE_NESTED 
{
   int value = (int)1230244096L;

};
