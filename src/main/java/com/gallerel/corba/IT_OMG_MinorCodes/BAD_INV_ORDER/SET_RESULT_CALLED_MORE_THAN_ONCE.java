/*
 * Minor code: the shared SMCID base plus offset 9.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface SET_RESULT_CALLED_MORE_THAN_ONCE {
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 9;
}
