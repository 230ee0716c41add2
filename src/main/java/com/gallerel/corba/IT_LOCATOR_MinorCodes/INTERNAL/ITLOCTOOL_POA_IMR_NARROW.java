package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Sits next to ITLOCTOOL_POA_IMR and tells a failed narrow apart from a missing reference during
 * the same registration.
 */
public interface ITLOCTOOL_POA_IMR_NARROW {
  /**
   * \"Failed during IMR registration: no POA reference narrow\"
   */
  static final int value = 1230244613;
}
