package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed group ID change.
 */
public interface SETGID_FAILED
{

  // The activator could not set the group ID of the process.
  public static final int value = (int)32L;
}
