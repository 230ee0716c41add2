/*
 * Minor code: the shared SMCID base plus offset 10.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface INVALID_CALL {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 10;
}
