/*
 * Minor code: the shared SMCID base plus offset 1.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.INV_POLICY;

public interface INVALID_POLICY_TYPE {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 1;
}
