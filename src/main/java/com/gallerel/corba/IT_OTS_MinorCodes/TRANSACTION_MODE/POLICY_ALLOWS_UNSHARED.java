/*
 * Single int constant, value, inlined into callers at compile time.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_MODE;

public interface POLICY_ALLOWS_UNSHARED 
{
   int value = (int)1230244096L;

};
