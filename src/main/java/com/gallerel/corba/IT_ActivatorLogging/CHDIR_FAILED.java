package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed change of working directory.
 */
public interface CHDIR_FAILED
{

  // The activator could not change to the given working directory.
  public static final int value = (int)37L;
}
