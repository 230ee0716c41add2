package com.gallerel.corba.IT_TLS_MinorCodes.NO_RESOURCES;

/**
 * Base code plus one within NO_RESOURCES; pair with the exception kind.
 */
public interface NO_CREDENTIALS_AVAILABLE {
  /**
  * The integer value of the 1230248193 [0x49541901] enumerator.
  **/
  public static final int value = 1230248193;

}
