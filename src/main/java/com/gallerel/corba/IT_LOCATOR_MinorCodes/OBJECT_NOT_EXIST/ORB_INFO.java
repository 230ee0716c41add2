package com.gallerel.corba.IT_LOCATOR_MinorCodes.OBJECT_NOT_EXIST;

/**
 * Lowest OBJECT_NOT_EXIST value, used when an orb domain lookup by name fails.
 */
public interface ORB_INFO {
  /**
   * \"No active orb domain found with name\"
   */
  static final int value = 1230244608;
}
