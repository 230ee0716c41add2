package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the directory source.
 */
public interface PROCESS_START_DIRECTORY
{

  // The activator determined that a secured directory was defined as the process start directory in %1
  public static final int value = (int)54L;
}
