/*
 * Only an int constant, value; the cast keeps the literal unchanged.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_REQUIRED;

public interface POLICY_REQUIRES_EITHER 
{
   int value = (int)1230244100L;

};
