package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a process found dead.
 */
public interface PROCESS_DIED
{

  // The activator determined that a process has died.
  public static final int value = (int)19L;
}
