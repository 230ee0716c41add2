/*
 * Only an int constant, value, inlined wherever code references it.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.TRANSACTION_ROLLEDBACK;

public interface SERVER_SIDE_LAST_CALL_COMMIT_FAILED 
{
   int value = (int)1230244100L;

};
