/*
 * Base value; each IT_TLS minor code here equals it plus 0 to 3.
 */
package com.gallerel.corba.IT_TLS_MinorCodes;

public interface SMCID {
  public static final int value = 1230248192;

}
