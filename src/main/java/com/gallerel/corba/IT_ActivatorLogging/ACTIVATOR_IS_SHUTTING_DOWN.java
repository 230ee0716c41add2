package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 names the target process.
 */
public interface ACTIVATOR_IS_SHUTTING_DOWN
{

  // The activator is shutting down and should be unreachable. %1 is the target process name
  public static final int value = (int)10L;
}
