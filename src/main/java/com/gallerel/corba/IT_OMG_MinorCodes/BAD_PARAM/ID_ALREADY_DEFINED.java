/*
 * Minor code: the shared SMCID base plus offset 2.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface ID_ALREADY_DEFINED {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 2;
}
