package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed umask; code 38 covers failure to read it.
 */
public interface UMASK_FAILED
{

  // The activator could not set the file creation permissions.
  public static final int value = (int)39L;
}
