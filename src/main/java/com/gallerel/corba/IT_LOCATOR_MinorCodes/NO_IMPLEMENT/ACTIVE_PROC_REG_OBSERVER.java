package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Registration and unregistration observers come in adjacent pairs; this is the registration half.
 */
public interface ACTIVE_PROC_REG_OBSERVER {
  /**
   * \"No interface support for ActiveProcess registration observer\"
   */
  static final int value = 1230244612;
}
