/*
 * Minor code: the shared SMCID base plus offset 3.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface OPERATION_WOULD_DEADLOCK { 
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 3;
}
