/*
 * Holds one int constant equal to SMCID.value, same as INVALID_INTERCEPTOR_FACTORY_ORDER.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.BAD_PARAM;

public abstract interface UNEXPECTED_NULL
{
  public static final int value = 1230242560;
}
