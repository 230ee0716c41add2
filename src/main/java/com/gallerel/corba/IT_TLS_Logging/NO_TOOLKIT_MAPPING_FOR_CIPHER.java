package com.gallerel.corba.IT_TLS_Logging;

/**
 * This message corresponds to error code 100 [0x64].
 **/


public interface NO_TOOLKIT_MAPPING_FOR_CIPHER {
  /**
  * The integer value of the 100 [0x64] enumerator.
  **/
  public static final int value = 100;

}
