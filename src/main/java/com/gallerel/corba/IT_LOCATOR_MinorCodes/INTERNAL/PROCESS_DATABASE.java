package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Shares its number with NO_IMPLEMENT IMR_DESTROY, so match on the exception kind as well as this
 * value.
 */
public interface PROCESS_DATABASE {
  /**
   * \"Failed to create active process database\"
   */
  static final int value = 1230244616;
}
