/*
 * Holds one int constant equal to SMCID.value, as BAD_PARAM's UNEXPECTED_NULL does.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.BAD_INV_ORDER;

public abstract interface INVALID_INTERCEPTOR_FACTORY_ORDER
{
  public static final int value = 1230242560;
}
