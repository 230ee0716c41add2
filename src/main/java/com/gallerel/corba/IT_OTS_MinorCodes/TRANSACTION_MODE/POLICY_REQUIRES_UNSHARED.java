/*
 * Holds one int constant; shares its simple name with another package's interface.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_MODE;

public interface POLICY_REQUIRES_UNSHARED 
{
   int value = (int)1230244097L;

};
