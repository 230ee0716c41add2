/*
 * Minor code: the shared SMCID base plus offset 26.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface PROFILE_NOT_FOUND {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 26;
}
