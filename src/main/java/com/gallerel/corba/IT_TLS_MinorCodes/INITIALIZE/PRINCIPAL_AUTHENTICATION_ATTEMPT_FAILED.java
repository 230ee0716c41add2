package com.gallerel.corba.IT_TLS_MinorCodes.INITIALIZE;

/**
 * Base code plus two within INITIALIZE, after the sponsor login code.
 */
public interface PRINCIPAL_AUTHENTICATION_ATTEMPT_FAILED {
  /**
  * The integer value of the 1230248194 [0x49541902] enumerator.
  **/
  public static final int value = 1230248194;

}
