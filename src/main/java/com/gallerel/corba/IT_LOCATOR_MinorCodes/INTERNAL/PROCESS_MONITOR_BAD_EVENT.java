package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * This is the highest INTERNAL value shown, one above ORB_NAME_DATABASE.
 */
public interface PROCESS_MONITOR_BAD_EVENT {
  /**
   * \"Failed to map event to internal operation\"
   */
  static final int value = 1230244619;
}
