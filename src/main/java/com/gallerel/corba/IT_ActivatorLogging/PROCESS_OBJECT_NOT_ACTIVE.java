package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; code 62 covers an active process with an inactive servant.
 */
public interface PROCESS_OBJECT_NOT_ACTIVE
{

  // The activator determined that the process object associated with the target is currently not active.
  public static final int value = (int)63L;
}
