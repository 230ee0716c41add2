/*
 * Holds one int constant, SMCID.value plus 2, same as both SOCKET_CONNECT_FAILED codes.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TIMEOUT;

public abstract interface EXPIRED_DURING_MESSAGE_WRITE
{
  public static final int value = 1230242562;
}
