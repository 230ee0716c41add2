package com.gallerel.corba.IT_TLS_MinorCodes.NO_RESOURCES;

/**
 * Base code plus two, sharing its value with NO_SUITABLE_CREDENTIALS_AVAILABLE.
 */
public interface NO_TRUSTED_CA_SPECIFIED {
  /**
  * The integer value of the 1230248194 [0x49541902] enumerator.
  **/
  public static final int value = 1230248194;

}
