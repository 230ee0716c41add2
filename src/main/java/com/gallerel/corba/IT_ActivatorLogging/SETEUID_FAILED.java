package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed effective user ID change.
 */
public interface SETEUID_FAILED
{

  // The activator could not set the effective user ID of the process.
  public static final int value = (int)33L;
}
