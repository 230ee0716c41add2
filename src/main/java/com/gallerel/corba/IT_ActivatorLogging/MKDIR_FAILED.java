package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a failed directory creation.
 */
public interface MKDIR_FAILED
{

  // The activator could not make the given directory.
  public static final int value = (int)36L;
}
