/*
 * Minor code: the shared SMCID base plus offset 2.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.INV_POLICY;

public interface POLICY_NOT_FOUND {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 2;
}
