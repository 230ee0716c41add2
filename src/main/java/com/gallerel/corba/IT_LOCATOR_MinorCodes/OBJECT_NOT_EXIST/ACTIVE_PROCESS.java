package com.gallerel.corba.IT_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

/**
 * Has the same message text as PROCESS_INFO but a different number, so only the number tells the
 * two lookups apart.
 */
public interface ACTIVE_PROCESS {
  /**
   * \"No active process found with name\"
   */
  static final int value = 1230244610;
}
