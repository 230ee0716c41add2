/*
 * Single int constant, value, read as not_assigned_yet.value.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK;

public interface not_assigned_yet 
{
   int value = (int)1230244098L;

};
