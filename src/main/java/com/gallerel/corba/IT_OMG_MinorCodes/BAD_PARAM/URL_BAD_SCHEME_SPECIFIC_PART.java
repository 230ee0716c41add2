/*
 * Minor code: the shared SMCID base plus offset 9.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface URL_BAD_SCHEME_SPECIFIC_PART {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 9;
}
