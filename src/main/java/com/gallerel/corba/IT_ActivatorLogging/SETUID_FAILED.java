package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed user ID change.
 */
public interface SETUID_FAILED
{

  // The activator could not set the user ID of the process.
  public static final int value = (int)31L;
}
