/*
 * Only an int constant, value, read as PROPAGATION_CONTEXT_NULL_COORDINATOR.value.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.BAD_PARAM;

public interface PROPAGATION_CONTEXT_NULL_COORDINATOR 
{
   int value = (int)1230244096L;

};
