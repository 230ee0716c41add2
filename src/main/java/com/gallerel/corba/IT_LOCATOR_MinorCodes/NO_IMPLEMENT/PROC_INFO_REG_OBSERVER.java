package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Lowest NO_IMPLEMENT value; Process observers take the first pair of numbers.
 */
public interface PROC_INFO_REG_OBSERVER {
  /**
   * \"No interface support for Process registration observer\"
   */
  static final int value = 1230244608;
}
