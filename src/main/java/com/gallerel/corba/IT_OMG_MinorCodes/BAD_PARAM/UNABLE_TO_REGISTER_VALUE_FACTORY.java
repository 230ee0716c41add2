/*
 * Minor code: the shared SMCID base plus offset 1.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM;

public interface UNABLE_TO_REGISTER_VALUE_FACTORY {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 1;
}
