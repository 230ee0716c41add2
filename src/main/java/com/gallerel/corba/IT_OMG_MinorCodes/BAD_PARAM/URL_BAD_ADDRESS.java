/*
 * Minor code: the shared SMCID base plus offset 8.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface URL_BAD_ADDRESS {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 8;
}
