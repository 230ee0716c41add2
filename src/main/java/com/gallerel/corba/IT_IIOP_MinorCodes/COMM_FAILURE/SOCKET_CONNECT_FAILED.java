/*
 * Holds one int constant, SMCID.value plus 2, matching TRANSIENT's SOCKET_CONNECT_FAILED.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.COMM_FAILURE;

public abstract interface SOCKET_CONNECT_FAILED
{
  public static final int value = 1230242562;
}
