package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Windows counterpart of ACTIVATOR_MONITOR_FAILED; same parameters.
 */
public interface ACTIVATOR_WIN32_MONITOR_FAILED
{

  // The activator encountered errors when attempting to monitor process object %1 with system return code %2
  public static final int value = (int)12L;
}
