package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * One below ORB_NAME_DATABASE and one above PROCESS_DATABASE.
 */
public interface PROCESS_STATE_DATABASE {
  /**
   * \"Failed to create active process state database\"
   */
  static final int value = 1230244617;
}
