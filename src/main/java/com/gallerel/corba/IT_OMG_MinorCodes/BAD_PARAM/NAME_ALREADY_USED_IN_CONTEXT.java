/*
 * Minor code: the shared SMCID base plus offset 3.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface NAME_ALREADY_USED_IN_CONTEXT {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 3;
}
