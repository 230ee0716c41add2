/*
 * One int constant, value; the interface carries no methods.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.INVALID_TRANSACTION;

public interface POLICY_ALLOWS_NONE 
{
   int value = (int)1230244096L;

};
