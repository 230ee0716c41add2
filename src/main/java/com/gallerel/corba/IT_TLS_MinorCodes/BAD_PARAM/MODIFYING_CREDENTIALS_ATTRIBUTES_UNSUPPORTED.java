package com.gallerel.corba.IT_TLS_MinorCodes.BAD_PARAM;

/**
 * Offset zero within BAD_PARAM; codes repeat across exception kinds.
 */
public interface MODIFYING_CREDENTIALS_ATTRIBUTES_UNSUPPORTED {
  /**
  * The integer value of the 1230248192 [0x49541900] enumerator.
  **/
  public static final int value = 1230248192;

}
