/*
 * Holds one int constant, value; users need recompiling after changes.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_REQUIRED;

public interface NO_TX_ON_REQUEST 
{
   int value = (int)1230244096L;

};
