/*
 * Holds one int constant equal to SMCID.value, the lowest in TIMEOUT.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TIMEOUT;

public abstract interface EXPIRED_DURING_HOST_LOOKUP
{
  public static final int value = 1230242560;
}
