package com.gallerel.corba.IT_TLS_MinorCodes.INITIALIZE;

/**
 * Offset zero within INITIALIZE; same number as other kinds' first code.
 */
public interface INVALID_VALUE_FOR_CONFIG_SETTING {
  /**
  * The integer value of the 1230248192 [0x49541900] enumerator.
  **/
  public static final int value = 1230248192;

}
