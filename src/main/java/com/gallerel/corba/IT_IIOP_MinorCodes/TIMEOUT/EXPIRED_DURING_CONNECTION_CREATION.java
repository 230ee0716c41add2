/*
 * Holds one int constant, SMCID.value plus 1, same as both SOCKET_CREATE_FAILED codes.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TIMEOUT;

public abstract interface EXPIRED_DURING_CONNECTION_CREATION
{
  public static final int value = 1230242561;
}
