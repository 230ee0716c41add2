package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a process that could not be terminated.
 */
public interface TERMINATE_PROCESS_FAILED
{

  // The activator could not terminate the process.
  public static final int value = (int)50L;
}
