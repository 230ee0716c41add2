package com.gallerel.corba.IT_TLS_Logging;

/**
 * This message corresponds to error code 2 [0x2].
 **/


public interface TOOLKIT_REJECTED_CERT_CHAIN {
  /**
  * The integer value of the 2 [0x2] enumerator.
  **/
  public static final int value = 2;

}
