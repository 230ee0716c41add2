/*
 * Holds one int constant; the long literal fits in int range.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.NO_IMPLEMENT;

public interface SINGLE_CALL_COMMIT_OPTIMIZATION 
{
   int value = (int)1230244098L;

};
