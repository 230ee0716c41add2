package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Same number as INTERNAL PROCESS_STATIC_CREATE_FAILED and OBJECT_NOT_EXIST ACTIVE_PROCESS.
 */
public interface ORB_INFO_REG_OBSERVER {
  /**
   * \"No interface support for Orb registration observer\"
   */
  static final int value = 1230244610;
}
