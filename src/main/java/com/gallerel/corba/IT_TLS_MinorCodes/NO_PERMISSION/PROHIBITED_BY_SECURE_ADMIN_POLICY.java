package com.gallerel.corba.IT_TLS_MinorCodes.NO_PERMISSION;

/**
 * Base code plus one within NO_PERMISSION; pair it with the exception kind.
 */
public interface PROHIBITED_BY_SECURE_ADMIN_POLICY {
  /**
  * The integer value of the 1230248193 [0x49541901] enumerator.
  **/
  public static final int value = 1230248193;

}
