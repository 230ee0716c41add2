package com.gallerel.corba.IT_LOCATOR_MinorCodes.INTERNAL;

/**
 * This is the lowest INTERNAL code shown. OBJECT_NOT_EXIST ORB_INFO and NO_IMPLEMENT
 * PROC_INFO_REG_OBSERVER use the same number.
 */
public interface PROCESS_DYNAMIC_INFO_CREATE {
  /**
   * "Failed during process dynamic info creation"
   */
  static final int value = 1230244608;
}
