/*
 * Minor code: the shared SMCID base plus offset 2.
 */
package com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER;

public interface INDESTRUCTABLE_OBJECT { 
  int value = (int) com.gallerel.corba.IT_OMG_MinorCodes.SMCID.value + (int) 2;
}
