/*
 * Holds one int constant equal to SMCID.value, a number several sibling packages reuse.
 */
package com.gallerel.corba.IT_IIOP_MinorCodes.INITIALIZE;

public abstract interface DEPENDANT_PLUGIN_NOT_LOADED
{
  public static final int value = 1230242560;
}
