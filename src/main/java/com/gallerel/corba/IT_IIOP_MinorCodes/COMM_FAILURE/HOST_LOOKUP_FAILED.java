/*
 * Holds one int constant equal to SMCID.value, unlike TRANSIENT's HOST_LOOKUP_FAILED.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.COMM_FAILURE;

public abstract interface HOST_LOOKUP_FAILED
{
  public static final int value = 1230242560;
}
