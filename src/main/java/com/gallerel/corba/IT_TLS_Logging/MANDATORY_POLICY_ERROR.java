package com.gallerel.corba.IT_TLS_Logging;

/**
 * This message corresponds to error code 1 [0x1].
 **/


public interface MANDATORY_POLICY_ERROR {
  /**
  * The integer value of the 1 [0x1] enumerator.
  **/
  public static final int value = 1;

}
