/*
 * Minor code: the shared SMCID base plus offset 5.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface NAME_CLASH {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 5;
}
