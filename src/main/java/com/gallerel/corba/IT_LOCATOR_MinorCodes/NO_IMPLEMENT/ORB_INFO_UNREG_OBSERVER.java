package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Unregistration half of the Orb observer pair.
 */
public interface ORB_INFO_UNREG_OBSERVER {
  /**
   * \"No interface support for Orb unregistration observer\"
   */
  static final int value = 1230244611;
}
