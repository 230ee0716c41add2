/*
 * Minor code: the shared SMCID base plus offset 7.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface ARGUMENTS_CALLED_MORE_THAN_ONCE { 
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 7;
}
