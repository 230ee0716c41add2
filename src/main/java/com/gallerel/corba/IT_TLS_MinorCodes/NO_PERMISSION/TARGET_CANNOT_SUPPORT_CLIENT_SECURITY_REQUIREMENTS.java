package com.gallerel.corba.IT_TLS_MinorCodes.NO_PERMISSION;

/**
 * Base code plus two within NO_PERMISSION, before the client-side code.
 */
public interface TARGET_CANNOT_SUPPORT_CLIENT_SECURITY_REQUIREMENTS {
  /**
  * The integer value of the 1230248194 [0x49541902] enumerator.
  **/
  public static final int value = 1230248194;

}
