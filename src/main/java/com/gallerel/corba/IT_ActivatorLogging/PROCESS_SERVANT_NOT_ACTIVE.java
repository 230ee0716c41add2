package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; code 63 covers an inactive process object.
 */
public interface PROCESS_SERVANT_NOT_ACTIVE
{

  // The activator determined that the process object is active but the servant associated with the target is currently not active.
  public static final int value = (int)62L;
}
