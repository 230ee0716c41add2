package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed deactivation of a process object.
 */
public interface PROCESS_DEACTIVATE_FAILURE
{

  // The activator failed to deactivate the process object associated with the target.
  public static final int value = (int)64L;
}
