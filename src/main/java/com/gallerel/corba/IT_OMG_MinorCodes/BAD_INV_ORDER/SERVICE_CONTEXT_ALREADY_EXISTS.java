/*
 * Minor code: the shared SMCID base plus offset 11.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface SERVICE_CONTEXT_ALREADY_EXISTS {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 11;
}
