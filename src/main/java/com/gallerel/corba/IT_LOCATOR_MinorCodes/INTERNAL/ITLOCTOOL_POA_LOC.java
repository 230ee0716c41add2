package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Same number as NO_IMPLEMENT ACTIVE_ORB_REG_OBSERVER; the two are told apart only by the
 * exception kind.
 */
public interface ITLOCTOOL_POA_LOC {
  /**
   * \"Failed during IMR registartion: no POA LocationServer\"
   */
  static final int value = 1230244614;
}
