/*
 * Minor code: the shared SMCID base plus offset 1.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface DEPENDENCY_EXISTS { 
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 1;
}
