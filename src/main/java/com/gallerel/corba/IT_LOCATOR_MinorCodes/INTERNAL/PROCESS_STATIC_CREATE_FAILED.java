package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * Covers the case where the config file cannot be opened; OBJECT_NOT_EXIST ACTIVE_PROCESS reuses
 * this number.
 */
public interface PROCESS_STATIC_CREATE_FAILED {
  /**
   * \"Failed during process static info creation: unable to open
   * config file\"
   */
  static final int value = 1230244610;
}
