package com.gallerel.corba.IT_TLS_MinorCodes.INITIALIZE;

/**
 * Base code plus one within INITIALIZE; read together with the exception kind.
 */
public interface PRINCIPAL_SPONSOR_LOGIN_FAILED {
  /**
  * The integer value of the 1230248193 [0x49541901] enumerator.
  **/
  public static final int value = 1230248193;

}
