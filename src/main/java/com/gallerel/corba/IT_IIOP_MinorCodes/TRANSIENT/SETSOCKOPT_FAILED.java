/*
 * Holds one int constant, SMCID.value plus 9, matching COMM_FAILURE's SETSOCKOPT_FAILED.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface SETSOCKOPT_FAILED
{
  public static final int value = 1230242569;
}
