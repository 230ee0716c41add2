package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code 18, distinct from ACTIVATOR_CREATE_PROCESS_FAILED (58).
 */
public interface CREATE_PROCESS_FAILED
{

  // The activator could not create a process
  public static final int value = (int)18L;
}
