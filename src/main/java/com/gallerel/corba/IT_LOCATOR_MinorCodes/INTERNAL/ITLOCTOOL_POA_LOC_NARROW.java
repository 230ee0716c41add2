package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Same number as NO_IMPLEMENT ACTIVE_ORB_UNREG_OBSERVER; the exception kind is what tells them
 * apart.
 */
public interface ITLOCTOOL_POA_LOC_NARROW {
  /**
   * \"Failed during IMR registartion: no POA LocationServer narrow\"
   */
  static final int value = 1230244615;
}
