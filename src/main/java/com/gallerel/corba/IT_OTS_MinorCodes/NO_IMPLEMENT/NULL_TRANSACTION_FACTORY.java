/*
 * Declares one int constant, value, and nothing to implement.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.NO_IMPLEMENT;

public interface NULL_TRANSACTION_FACTORY 
{
   int value = (int)1230244097L;

};
