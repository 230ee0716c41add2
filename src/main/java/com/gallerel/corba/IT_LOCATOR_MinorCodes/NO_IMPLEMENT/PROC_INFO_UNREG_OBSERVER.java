package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Unregistration half of the Process observer pair.
 */
public interface PROC_INFO_UNREG_OBSERVER {
  /**
   * \"No interface support for Process unregistration observer\"
   */
  static final int value = 1230244609;
}
