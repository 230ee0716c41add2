package com.gallerel.corba.IT_TLS_Logging;

/**
 * This message corresponds to error code 200 [0xc8].
 **/


public interface ATLI_TLS_TCP_PLUGIN_LOADING {
  /**
  * The integer value of the 200 [0xc8] enumerator.
  **/
  public static final int value = 200;

}
