/*
 * Minor code: the shared SMCID base plus offset 8.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface CTX_CALLED_MORE_THAN_ONCE { 
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 8;
}
