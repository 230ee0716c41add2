package com.gallerel.corba.IT_TLS_MinorCodes.NO_PERMISSION;

/**
 * Base code plus three, the highest offset shown in NO_PERMISSION.
 */
public interface CLIENT_CANNOT_SUPPORT_TARGET_SECURITY_REQUIREMENTS {
  /**
  * The integer value of the 1230248195 [0x49541903] enumerator.
  **/
  public static final int value = 1230248195;

}
