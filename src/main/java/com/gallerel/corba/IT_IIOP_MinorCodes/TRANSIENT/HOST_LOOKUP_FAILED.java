/*
 * Holds one int constant, SMCID.value plus 13, unlike COMM_FAILURE's HOST_LOOKUP_FAILED.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface HOST_LOOKUP_FAILED
{
  public static final int value = 1230242573;
}
