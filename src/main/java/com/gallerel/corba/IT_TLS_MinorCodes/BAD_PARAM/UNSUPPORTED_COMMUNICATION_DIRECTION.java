package com.gallerel.corba.IT_TLS_MinorCodes.BAD_PARAM;

/**
 * Base code plus one; unique only when paired with BAD_PARAM.
 */
public interface UNSUPPORTED_COMMUNICATION_DIRECTION {
  /**
  * The integer value of the 1230248193 [0x49541901] enumerator.
  **/
  public static final int value = 1230248193;

}
