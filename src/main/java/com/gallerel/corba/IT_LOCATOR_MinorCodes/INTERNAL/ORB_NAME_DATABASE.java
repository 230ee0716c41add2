package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Comes after PROCESS_STATE_DATABASE in number even though it is declared first; keep every value
 * in this package unique when adding codes.
 */
public interface ORB_NAME_DATABASE {
  /**
   * \"Failed to create ORB name database\"
   */
  static final int value = 1230244618;
}
