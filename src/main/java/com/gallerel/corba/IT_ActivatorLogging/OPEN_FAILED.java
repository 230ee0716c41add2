package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a file that could not be opened.
 */
public interface OPEN_FAILED
{

  // Failed to open the file
  public static final int value = (int)23L;
}
