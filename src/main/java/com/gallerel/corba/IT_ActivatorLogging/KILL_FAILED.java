package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed kill after a resource limit was exceeded.
 */
public interface KILL_FAILED
{

  // Unable to kill the process for given resource exceeded.
  public static final int value = (int)41L;
}
