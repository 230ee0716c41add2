/*
 * Holds one int constant, SMCID.value plus 15, the highest code across these packages.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface CONNECTION_CREATION_TIMEOUT
{
  public static final int value = 1230242575;
}
