package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Differs from code 2 in that the object reference is present.
 */
public interface ACTIVATOR_START_REGISTERED
{

  // The activator was unable to start process %1 because the object reference exists and the activator-specific data was missing from the locator repository
  public static final int value = (int)4L;
}
