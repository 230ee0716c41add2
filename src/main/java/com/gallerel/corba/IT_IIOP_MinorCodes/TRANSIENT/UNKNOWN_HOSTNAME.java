/*
 * Holds one int constant equal to SMCID.value, the lowest number in TRANSIENT.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT;

public abstract interface UNKNOWN_HOSTNAME
{
  public static final int value = 1230242560;
}
