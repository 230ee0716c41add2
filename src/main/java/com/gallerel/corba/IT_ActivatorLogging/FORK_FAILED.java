package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code 17, distinct from ACTIVATOR_FORK_FAILED (57).
 */
public interface FORK_FAILED
{

  // The activator could not fork the process
  public static final int value = (int)17L;
}
