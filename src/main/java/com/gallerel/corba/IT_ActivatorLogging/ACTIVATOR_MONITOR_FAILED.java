package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Shares its message with the WIN32 variant but uses code 11.
 */
public interface ACTIVATOR_MONITOR_FAILED
{

  // The activator encountered errors when attempting to monitor process object %1 with system return code %2
  public static final int value = (int)11L;
}
