/*
 * Holds one int constant, SMCID.value plus 14, between HOST_LOOKUP_FAILED and
 * CONNECTION_CREATION_TIMEOUT.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface HOST_LOOKUP_TIMEOUT
{
  public static final int value = 1230242574;
}
