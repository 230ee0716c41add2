/*
 * Only an int constant, value; the narrowing cast changes nothing here.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.INITIALIZE;

public interface DEPENDANT_PLUGIN_NOT_LOADED 
{
   int value = (int)1230244096L;

};
