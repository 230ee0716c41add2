/*
 * Declares one int constant, value, inlined wherever it is referenced.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.INTERNAL;

public interface NO_SERVER_SIDE_CONTEXT_IN_REPLY 
{
   int value = (int)1230244096L;

};
