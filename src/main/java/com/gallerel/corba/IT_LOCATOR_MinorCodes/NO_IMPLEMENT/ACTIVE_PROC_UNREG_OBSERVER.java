package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Unregistration half of the ActiveProcess observer pair.
 */
public interface ACTIVE_PROC_UNREG_OBSERVER {
  /**
   * \"No interface support for ActiveProcess unregistration observer\"
   */
  static final int value = 1230244613;
}
