package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the process that was not started.
 */
public interface ACTIVATOR_START_NOT_REGISTERED
{

  // The activator was unable to start process %1 because the object reference and/or activator-specific data is missing from the locator repository
  public static final int value = (int)2L;
}
