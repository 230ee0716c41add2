package com.gallerel.corba.IT_TLS_MinorCodes.NO_RESOURCES;

/**
 * Offset zero within NO_RESOURCES; matches other kinds' first code.
 */
public interface NO_SUITABLE_CIPHERSUITES_AVAILABLE {
  /**
  * The integer value of the 1230248192 [0x49541900] enumerator.
  **/
  public static final int value = 1230248192;

}
