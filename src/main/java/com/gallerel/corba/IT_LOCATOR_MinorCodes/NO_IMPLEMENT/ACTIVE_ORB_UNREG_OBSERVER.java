package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * Pairs with ACTIVE_ORB_REG_OBSERVER, one above it.
 */
public interface ACTIVE_ORB_UNREG_OBSERVER {
  /**
   * \"No interface support for ActiveORBObject unregistration
   * observer\"
   */
  static final int value = 1230244615;
}
