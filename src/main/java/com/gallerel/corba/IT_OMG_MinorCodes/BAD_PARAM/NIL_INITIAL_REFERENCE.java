/*
 * Minor code: the shared SMCID base plus offset 24.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface NIL_INITIAL_REFERENCE {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 24;
}
