package com.gallerel.corba.IT_LOCATOR_MinorCodes.NO_IMPLEMENT;

/**
 * NO_IMPLEMENT codes mark operations with no support, not runtime failures; this number is also
 * INTERNAL ITLOCTOOL_POA_LOC.
 */
public interface ACTIVE_ORB_REG_OBSERVER {
  /**
   * \"No interface support for ActiveORBObject registration observer\"
   */
  static final int value = 1230244614;
}
