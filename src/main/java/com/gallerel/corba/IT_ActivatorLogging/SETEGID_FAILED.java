package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed effective group ID change.
 */
public interface SETEGID_FAILED
{

  // The activator could not set the effective group ID of the process.
  public static final int value = (int)34L;
}
