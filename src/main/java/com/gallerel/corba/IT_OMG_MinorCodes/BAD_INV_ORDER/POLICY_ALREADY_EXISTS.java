/*
 * Minor code: the shared SMCID base plus offset 12.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface POLICY_ALREADY_EXISTS {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 12;
}
