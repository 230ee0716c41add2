package com.gallerel.corba.IT_TLS_MinorCodes.NO_PERMISSION;

/**
 * Offset zero within NO_PERMISSION; the number alone does not identify it.
 */
public interface INVALID_ASSOCIATION_OPTION {
  /**
  * The integer value of the 1230248192 [0x49541900] enumerator.
  **/
  public static final int value = 1230248192;

}
