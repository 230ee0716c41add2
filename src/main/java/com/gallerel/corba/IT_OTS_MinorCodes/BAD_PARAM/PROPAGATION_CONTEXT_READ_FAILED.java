/*
 * One int constant; the long literal is within int range.
 */
package com.gallerel.corba.IT_OTS_MinorCodes.BAD_PARAM;

public interface PROPAGATION_CONTEXT_READ_FAILED 
{
   int value = (int)1230244105L;

};
