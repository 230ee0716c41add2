/*
 * Declares only the int constant value, read without any instance.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_MODE;

public interface POLICY_UNKNOWN 
{
   int value = (int)1230244098L;

};
