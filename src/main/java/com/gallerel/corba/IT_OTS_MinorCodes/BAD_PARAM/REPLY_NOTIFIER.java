/*
 * Declares the int constant value and nothing else to implement.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.BAD_PARAM;

public interface REPLY_NOTIFIER 
{
   int value = (int)1230244101L;

};
