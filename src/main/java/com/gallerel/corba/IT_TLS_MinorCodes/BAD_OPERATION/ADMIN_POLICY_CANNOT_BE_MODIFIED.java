package com.gallerel.corba.IT_TLS_MinorCodes.BAD_OPERATION;

/**
 * Equals the base code, so it is offset zero within BAD_OPERATION.
 */
public interface ADMIN_POLICY_CANNOT_BE_MODIFIED {
  /**
  * The integer value of the 1230248192 [0x49541900] enumerator.
  **/
  public static final int value = 1230248192;

}
