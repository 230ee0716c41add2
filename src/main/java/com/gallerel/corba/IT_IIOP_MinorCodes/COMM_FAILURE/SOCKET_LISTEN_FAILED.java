/*
 * Holds one int constant, SMCID.value plus 6, matching TRANSIENT's SOCKET_LISTEN_FAILED.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.COMM_FAILURE;

public abstract interface SOCKET_LISTEN_FAILED
{
  public static final int value = 1230242566;
}
