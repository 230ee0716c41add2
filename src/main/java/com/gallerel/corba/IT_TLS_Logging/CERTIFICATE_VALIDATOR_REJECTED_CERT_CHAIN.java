package com.gallerel.corba.IT_TLS_Logging;

/**
 * This message corresponds to error code 3 [0x3].
 **/


public interface CERTIFICATE_VALIDATOR_REJECTED_CERT_CHAIN {
  /**
  * The integer value of the 3 [0x3] enumerator.
  **/
  public static final int value = 3;

}
