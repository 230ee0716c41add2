/*
 * Holds one int constant, SMCID.value plus 4, matching COMM_FAILURE's SOCKET_READ_FAILED.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface SOCKET_READ_FAILED
{
  public static final int value = 1230242564;
}
