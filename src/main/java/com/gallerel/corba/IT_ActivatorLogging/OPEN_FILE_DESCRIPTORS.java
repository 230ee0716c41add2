package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code for a list of open file descriptors.
 */
public interface OPEN_FILE_DESCRIPTORS
{

  // Listing of open file descriptors
  public static final int value = (int)25L;
}
