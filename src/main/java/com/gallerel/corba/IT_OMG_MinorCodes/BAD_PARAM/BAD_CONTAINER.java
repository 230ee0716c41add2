/*
 * Minor code: the shared SMCID base plus offset 4.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface BAD_CONTAINER {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 4;
}
