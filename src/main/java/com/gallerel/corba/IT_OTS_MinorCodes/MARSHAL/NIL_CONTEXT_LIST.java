/*
 * Holds a single compile-time int constant named value.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.MARSHAL;

public interface NIL_CONTEXT_LIST 
{
   int value = (int)1230244096L;

};
