/*
 * Minor code: the shared SMCID base plus offset 4.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface ORB_HAS_SHUTDOWN { 
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 4;
}
