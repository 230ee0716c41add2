/*
 * Minor code: the shared SMCID base plus offset 2.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.NO_IMPLEMENT;

public interface INCOMPATIBLE_VALUE_IMPL {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 2;
}
