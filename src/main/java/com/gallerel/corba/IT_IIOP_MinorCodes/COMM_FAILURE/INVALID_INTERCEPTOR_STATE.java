/*
 * Holds one int constant, SMCID.value plus 12, matching TRANSIENT's INVALID_INTERCEPTOR_STATE.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.COMM_FAILURE;

public abstract interface INVALID_INTERCEPTOR_STATE
{
  public static final int value = 1230242572;
}
