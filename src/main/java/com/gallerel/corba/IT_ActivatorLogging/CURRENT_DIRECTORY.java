/*
 * Integer event code 49 in the activator logging message set.
 */
package com.gallerel.corba.IT_ActivatorLogging;

public interface CURRENT_DIRECTORY
{

  // Current directory processing
  public static final int value = (int)49L;
}
