/*
 * One compile-time int constant, value, with no methods alongside.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_REQUIRED;

public interface NO_TX_ON_REPLY 
{
   int value = (int)1230244097L;

};
