/*
 * Activator logging event code 0, the lowest value in this package.
 */
package com.gallerel.corba.IT_ActivatorLogging;

public interface ACTIVATOR_STARTED
{

  public static final int value = (int)0L;
}
