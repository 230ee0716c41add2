/*
 * One int constant; distinct from TRANSACTION_MODE's interface of this name.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_REQUIRED;

public interface POLICY_REQUIRES_UNSHARED 
{
   int value = (int)1230244098L;

};
