package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the unknown process name.
 */
public interface ACTIVATOR_START_UNKNOWN
{

  // The activator was unable to start process %1 because it is unknown to the activator
  public static final int value = (int)3L;
}
