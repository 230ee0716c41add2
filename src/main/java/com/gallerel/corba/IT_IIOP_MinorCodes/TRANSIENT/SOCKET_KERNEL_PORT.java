/*
 * Holds one int constant, SMCID.value plus 10, matching COMM_FAILURE's SOCKET_KERNEL_PORT.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface SOCKET_KERNEL_PORT
{
  public static final int value = 1230242570;
}
