package com.gallerel.corba.IT_OMG_MinorCodes;

/**
  The following constant represents the basis for the standard minor
 * exception codes.
 * 
 */
public interface SMCID {
  /**
   * Every minor code below is this base plus a small offset.
   */
  int value = 1330446336;
}
