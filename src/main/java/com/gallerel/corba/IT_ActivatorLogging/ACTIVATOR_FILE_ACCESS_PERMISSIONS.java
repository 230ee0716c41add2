package com.gallerel.corba.IT_ActivatorLogging;

/**
 * Log event code; %1 is the file, %2 its directory.
 */
public interface ACTIVATOR_FILE_ACCESS_PERMISSIONS
{

  // The activator determined that questionable file access permissions are set for file %1 in directory %2
  public static final int value = (int)7L;
}
