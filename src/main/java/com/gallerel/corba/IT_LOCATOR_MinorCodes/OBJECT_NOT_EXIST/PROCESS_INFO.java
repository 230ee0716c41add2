package com.gallerel.corba.IT_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

/**
 * Has the same message text as ACTIVE_PROCESS; callers must compare the number, not the message.
 */
public interface PROCESS_INFO {
  /**
   * \"No active process found with name\"
   */
  static final int value = 1230244609;
}
