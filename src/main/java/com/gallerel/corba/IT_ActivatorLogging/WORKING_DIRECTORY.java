package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failure to read the working directory.
 */
public interface WORKING_DIRECTORY
{

  // The activator could not determine the current working directory.
  public static final int value = (int)35L;
}
