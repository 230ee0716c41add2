/*
 * One int constant, value; the interface declares no methods.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK;

public interface TRANSACTIONAL_ONEWAY 
{
   int value = (int)1230244096L;

};
