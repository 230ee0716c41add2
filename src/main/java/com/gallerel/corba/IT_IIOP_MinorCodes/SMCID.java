/*
 * Holds one int constant; every code in these packages equals it or exceeds it by at most 15.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes;

public abstract interface SMCID
{
  public static final int value = 1230242560;
}
