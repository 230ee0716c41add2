/*
 * Holds a single compile-time int constant named value.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK;

public interface OBJECT_NOT_EXIST_ON_COMMIT 
{
   int value = (int)1230244097L;

};
